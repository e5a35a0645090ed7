package dorvoria;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.EntityPlayer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Tessellator;
import net.minecraft.client.World;

/**
 * The stand-in game with stone from height 55 to 64 around a player standing at 0.5, 65, 0.5,
 * its folder a new one, and the mod ready to start in it.
 */
public class GameFixture {

    public final Minecraft game = new Minecraft();
    public final File dir;
    public DorvoRiaRunner runner;

    /** files: pairs of a name in the game folder and its text. */
    public GameFixture(File dir, String... files) throws Exception {
        this.dir = dir;
        System.setProperty("minecraft.dir", dir.getPath());
        for (int i = 0; i < files.length; i += 2) {
            Files.write(new File(dir, files[i]).toPath(), files[i + 1].getBytes("UTF-8"));
        }
        game.e = new World();
        for (int x = -20; x <= 20; x++) {
            for (int z = -20; z <= 20; z++) {
                for (int y = 55; y <= 64; y++) {
                    game.e.setBlock(x, y, z, 1);
                }
            }
        }
        game.g = new EntityPlayer();
        game.g.q = 0.5;
        game.g.r = 65;
        game.g.s = 0.5;
        restart();
    }

    /** A new start of the mod: its singletons dropped and a new runner. */
    public void restart() throws Exception {
        drop(DorvoRiaCalculator.class, "calculator");
        drop(DorvoRiaRenderer.class, "renderer");
        runner = new DorvoRiaRunner();
    }

    private static void drop(Class<?> singleton, String field) throws Exception {
        Field instance = singleton.getDeclaredField(field);
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** One frame; returns the text the mod wrote on the screen in it. */
    public List<String> frame() {
        game.p.written.clear();
        Tessellator.instance.drawn = new ArrayList<double[]>();
        runner.onTick(game);
        return game.p.written;
    }

    public List<double[]> quad() {
        return Tessellator.instance.drawn;
    }

    /** The last map texture uploaded. */
    public BufferedImage texture() {
        return game.o.textures.get(game.o.bound);
    }

    public String read(String name) throws Exception {
        return new String(Files.readAllBytes(new File(dir, name).toPath()), "UTF-8");
    }
}
