// The example host: builds a small world in the stand-in game, runs the mod in it for a few frames,
// presses the LWJGL keys named on the command line, saves the last map texture and prints the text
// written on the screen. Not part of the mod's jar.
package example;

import java.io.File;

import javax.imageio.ImageIO;

import dorvoria.DorvoRiaRunner;

import net.minecraft.client.EntityPlayer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.World;

import org.lwjgl.input.Keyboard;

import unnamed.EllianGUIFontRenderer;

public class DorvoRiaExample {

    public static void main(String[] args) throws Exception {
        if (System.getProperty("minecraft.dir") == null) {
            System.setProperty("minecraft.dir", "target/example-game");
        }
        Minecraft game = new Minecraft();
        game.e = new World();
        for (int x = -40; x <= 40; x++) {
            for (int z = -40; z <= 40; z++) {
                for (int y = 45; y <= 64; y++) {
                    game.e.setBlock(x, y, z, 1);
                }
            }
        }
        for (int x = 5; x <= 9; x++) {
            for (int z = -3; z <= 3; z++) {
                game.e.setBlock(x, 64, z, 9);
                game.e.setBlock(-x, 64, z - 12, 11);
            }
        }
        game.e.setBlock(-6, 60, 6, 15);
        game.e.setBlock(-6, 60, 7, 15);
        game.e.setBlock(12, 58, 10, 56);
        game.e.setBlock(-14, 56, -4, 56);
        game.g = new EntityPlayer();
        game.g.q = 0.5;
        game.g.r = 65;
        game.g.s = 0.5;

        DorvoRiaRunner runner = new DorvoRiaRunner();
        for (int frame = 0; frame < 3; frame++) {
            runner.onTick(game);
        }
        for (String name : args) {
            runner.keyPressed(Keyboard.getKeyIndex(name));
            game.p.written.clear();
            EllianGUIFontRenderer.ELLIANGUIFONTRENDERER.written.clear();
            if (game.r != null) {
                game.r.a(0, 0, 0);
            }
            runner.onTick(game);
        }
        File png = new File(Minecraft.a("minecraft"), "map.png");
        if (game.o.textures.containsKey(game.o.bound)) {
            ImageIO.write(game.o.textures.get(game.o.bound), "png", png);
            System.out.println("Map saved to " + png.getPath());
        }
        for (String text : game.p.written) {
            System.out.println(text);
        }
        for (String text : EllianGUIFontRenderer.ELLIANGUIFONTRENDERER.written) {
            System.out.println(text);
        }
    }
}
