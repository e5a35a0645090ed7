/*
 * Reads and writes plain-text settings files in the directory that getAppDir("minecraft") returns,
 * and pushes their values into a DorvoRia detector, a DorvoRiaRunner, and the DorvoRiaRenderer and
 * DorvoRiaCalculator singletons. initBlockColors builds a colour table indexed by block id, merges
 * materialsColours.txt over it, and rewrites that file. initDetector applies key bindings,
 * distance, Bigger, position and a fallback material list from DorvoRia.settings. loadMaterials
 * and writeMaterials keep the material list in DorvoRia.materials.settings, and loadCurrentConf
 * and writeCurrentConf save and restore the detector's live state through
 * DorvoRia.current.settings. Each method that touches a file catches Exception and prints it
 * instead of throwing.
 */
package dorvoria;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Properties;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

public class DorvoRiaConfiguration {

	/**
	 * Property keys shared by several files; the same key, such as Bigger, is parsed differently
	 * depending on which file it comes from.
	 */
	private static String BIGGER = "Bigger";
	private static String DIRECTION_KEY = "DirectionKey";
	private static String DISTANCE = "Distance";
	private static String MENU_KEY = "MenuKey";
	private static String FILTERED = "Filtered";
	private static String HIDDEN = "Hidden";
	/**
	 * Block ids used for the default Diamond and Iron materials whenever no material list can be
	 * read.
	 */
	public static int MAT_DIAMOND = 56;
	public static int MAT_IRON = 15;
	public static int MAT_LAVA_STAT = 11;
	public static int MAT_WATER_STAT = 9;
	private static String MATERIAL = "Material";
	private static String MATERIAL_KEY = "MaterialKey";
	private static String POSITION = "Position";
	private static String VERTICAL = "Vertical";
	private static String ZOOM_KEY = "ZoomKey";
	private static String ZOOM_LEVEL = "ZoomLevel";

	/**
	 * Every file path in this class is resolved against the directory this returns for
	 * "minecraft".
	 */
	public static File getAppDir(String app)
	{
		return Minecraft.a(app);
	}

	/**
	 * Fills a 5000-entry table with 0xFF00FF, which here marks an id as having no colour, then
	 * sets the built-in colours, overlays the user file and hands the table to the detector.
	 */
	public static void initBlockColors(DorvoRia detector){
		//Default value	
		int[] blockColors = new int[5000];
		for(int i=0; i<blockColors.length; i++)
			blockColors[i]=0xFF00FF;

		blockColors[1] = 0x686868;
		blockColors[2] = 0x74B44A;
		blockColors[3] = 0x79553A;
		blockColors[4] = 0x959595;
		blockColors[5] = 0xBC9862;
		blockColors[6] = 0x946428;
		blockColors[7] = 0x333333;
		blockColors[8] = 0x3256FF;
		blockColors[9] = 0x3256FF;
		blockColors[10] = 0xD96514;
		blockColors[11] = 0xD96514;

		blockColors[12] = 0xDDD7A0;
		blockColors[13] = 0x747474;
		blockColors[14] = 0xFEFB5D;
		blockColors[15] = 0xE9E9E9;
		blockColors[16] = 0x720000;
		blockColors[17] = 0x342919;
		blockColors[18] = 0x164D0C;
		blockColors[19] = 0xE5E54E;
		blockColors[20] = 0xFFFFFF;
		blockColors[24] = 0xC6BD6D;

		blockColors[35] = 0xF1F1F1;
		blockColors[37] = 0xF1F902;
		blockColors[38] = 0xF7070F;
		blockColors[39] = 0x916D55;
		blockColors[40] = 0x9A171C;
		blockColors[41] = 0xFEFB5D;
		blockColors[42] = 0xE9E9E9;
		blockColors[43] = 0xA8A8A8;
		blockColors[44] = 0xA8A8A8;
		blockColors[45] = 0xAA543B;
		blockColors[46] = 0xDB441A;
		blockColors[47] = 0xB4905A;
		blockColors[48] = 0x1F471F;
		blockColors[49] = 0x101018;
		blockColors[50] = 0xFFD800;
		blockColors[51] = 0xC05A01;
		blockColors[52] = 0x265F87;
		blockColors[53] = 0xBC9862;
		blockColors[54] = 0x8F691D;
		blockColors[55] = 0x480000;
		blockColors[56] = 0x32C5FF;
		blockColors[57] = 0x82E4E0;
		blockColors[58] = 0xA26B3E;
		blockColors[59] = 0xE210;
		blockColors[60] = 0x633F24;
		blockColors[61] = 0x747474;
		blockColors[62] = 0x747474;
		blockColors[63] = 0xB4905A;
		blockColors[64] = 0x7A5B2B;
		blockColors[65] = 0xAC8852;
		blockColors[66] = 0xA4A4A4;
		blockColors[67] = 0x9E9E9E;
		blockColors[68] = 0x9F844D;
		blockColors[69] = 0x695433;
		blockColors[70] = 0x8F8F8F;
		blockColors[71] = 0xC1C1C1;

		blockColors[72] = 0xBC9862;
		blockColors[73] = 0x960200;
		blockColors[74] = 0x960200;
		blockColors[75] = 0x290000;
		blockColors[76] = 0xFD0000;
		blockColors[77] = 0x747474;
		blockColors[78] = 0xFBFFFF;
		blockColors[79] = 0x8EBFFF;
		blockColors[80] = 0xFFFFFF;
		blockColors[81] = 0x11801E;
		blockColors[82] = 0xFFFFFF;
		blockColors[83] = 0xA1A7B2;
		blockColors[84] = 0xAADB74;
		blockColors[85] = 0x9B664B;
		blockColors[86] = 0xBC9862;
		blockColors[87] = 0x582218;
		blockColors[88] = 0x996731;
		blockColors[89] = 0xCDA838;
		blockColors[90] = 0x732486;
		blockColors[91] = 0xFFC88D;
		blockColors[92] = 0xC5C5C5;
		blockColors[93] = 0x999999;
		blockColors[94] = 0x999999;
		blockColors[95] = 0x3F2D0D;
		blockColors[96] = 0x846532;
		blockColors[97] = 0x707070;
		blockColors[98] = 0x707070;
		blockColors[99] = 0x84634D;
		blockColors[100] = 0xA91D1B;
		blockColors[101] = 0xFFFFFF;
		blockColors[102] = 0xFFFFFF;
		blockColors[103] = 0x777F20;
		blockColors[104] = 0x8CBF5E;
		blockColors[105] = 0x8CBF5E;
		blockColors[106] = 0x235A0B;
		blockColors[107] = 0x302718;
		blockColors[108] = 0x9E796F;
		blockColors[109] = 0x4F4F4F;
		blockColors[110] = 0x5E5759;
		blockColors[111] = 0x146920;
		blockColors[112] = 0x271317;

		blockColors[113] = 0x271317;
		blockColors[114] = 0x271317;
		blockColors[115] = 0x740606;
		blockColors[116] = 0x520000;
		blockColors[117] = 0x292929;
		blockColors[118] = 0x271317;
		blockColors[119] = 0x271317;
		blockColors[120] = 0x365A54;
		blockColors[121] = 0xDBDFAF;
		blockColors[122] = 0x271317;
		blockColors[123] = 0x1C1008;
		blockColors[124] = 0x4E4029;
		blockColors[129] = 0x009900;
		blockColors[247] = 0x11FF00;
		blockColors[248] = 0x99FFCC;
		blockColors[249] = 0xCC99FF;

		try {
			File settingsFile = new File(getAppDir("minecraft"), "materialsColours.txt");
			if (settingsFile.exists()) {
				try (BufferedReader in = new BufferedReader(new FileReader(settingsFile))) {
					String sCurrentLine;
					while ((sCurrentLine = in.readLine()) != null) {
						// Each line has the form Block:<id>:<hex>; for example, Block:56:32c5ff
						// sets id 56 to 0x32C5FF. Lines with another prefix or without exactly
						// three fields are ignored.
						String[] curLine = sCurrentLine.split(":");
						int id = -1;
						try{
							if (curLine[0].equals("Block") && curLine.length == 3) {
								id = Integer.parseInt(curLine[1]);
								// An id outside 0..4999 throws ArrayIndexOutOfBoundsException,
								// which the inner catch does not handle. Reading then stops at the
								// outer catch and the rewrite is skipped, but the table built so
								// far still reaches the detector.
								blockColors[id] = Integer.parseInt(curLine[2], 16);
							}
						} catch(NumberFormatException e){
							// A bad colour unsets its block; a line whose id is not a number is skipped.
							e.printStackTrace();
							if (id >= 0) blockColors[id] = 0xFF00FF;
						}
					}
				}
			}
			// The file is rewritten from the merged table even if it did not exist, so the
			// built-in colours end up on disk. Entries equal to 0xFF00FF are left out, so a line
			// giving a block that colour disappears on the next run.
			PrintWriter out = new PrintWriter(new FileWriter(settingsFile));
			for(int i=0; i<blockColors.length; i++){
				if (blockColors[i] != 0xFF00FF) {
					out.println("Block"+":"+i+":"+Integer.toHexString(blockColors[i]));
				}			
			}
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This call is outside the try, so the detector gets a table even when reading or writing
		// the file failed.
		detector.setBlockColors(blockColors);
	}

	/**
	 * Each recognised key is applied and then removed from settings, so whatever remains
	 * afterwards is treated as a list of name=blockId materials.
	 */
	public static void initDetector(DorvoRiaRunner runner, DorvoRia detector){
		File settingsFile = new File(getAppDir("minecraft"), "DorvoRia.settings");
		HashMap<Integer, Material> materials = new HashMap<Integer, Material>();
		try{
			if(settingsFile.exists()) {
				Properties settings = new Properties();
				try (BufferedReader in = new BufferedReader(new FileReader(settingsFile))) {
					settings.load(in);
				}

				if(settings.containsKey(MATERIAL_KEY)) {
					// Values are LWJGL key names, such as B or N, turned into key codes by
					// Keyboard.getKeyIndex.
					runner.setMaterialKey(Keyboard.getKeyIndex(settings.getProperty(MATERIAL_KEY)));
					settings.remove(MATERIAL_KEY);
				}

				if(settings.containsKey(ZOOM_KEY)) {
					runner.setZoomKey(Keyboard.getKeyIndex(settings.getProperty(ZOOM_KEY)));
					settings.remove(ZOOM_KEY);
				}

				if(settings.containsKey(MENU_KEY)) {
					runner.setMenuKey(Keyboard.getKeyIndex(settings.getProperty(MENU_KEY)));
					settings.remove(MENU_KEY);
				}

				if(settings.containsKey(DIRECTION_KEY)) {
					runner.setDirectionKey(Keyboard.getKeyIndex(settings.getProperty(DIRECTION_KEY)));
					settings.remove(DIRECTION_KEY);
				}

				// A non-numeric Distance throws into the outer catch, which skips every later
				// setting and the setMaterials call.
				if(settings.containsKey(DISTANCE)) {
					DorvoRiaCalculator.getInstance().setDistance(Integer.parseInt(settings.getProperty(DISTANCE)));
					settings.remove(DISTANCE);
				}

				// Here Bigger is a plain float; loadCurrentConf reads the same key from its own
				// file as an EnumOptionValue name.
				if(settings.containsKey(BIGGER)) {
					DorvoRiaRenderer.getInstance().setBigger(Float.parseFloat(settings.getProperty(BIGGER)));
					settings.remove(BIGGER);
				} else {
					DorvoRiaRenderer.getInstance().setBigger(1.0F);
				}

				if(settings.containsKey(POSITION)) {
					DorvoRiaRenderer.getInstance().updatePosition(settings.getProperty(POSITION));
					settings.remove(POSITION);
				} else {
					DorvoRiaRenderer.getInstance().updatePosition("RIGHT_MIDDLE");
				}

				File materialsConf = new File(getAppDir("minecraft"), "DorvoRia.materials.settings");

				// Leftover keys become materials only while DorvoRia.materials.settings is absent;
				// once that file exists, the map passed to the detector here stays empty.
				if(!materialsConf.exists()){
					if(settings.size()>0) {
						for(Object key : settings.keySet()) {
							if(!((String) key).startsWith("#")) {
								// The property value is both the block id and the map key, so two
								// names with the same id leave one entry, whichever the key set
								// yields last. A non-numeric value aborts before setMaterials.
								Material material = new Material((String) key, true, Integer.parseInt(settings.getProperty((String) key)), 0.0f, 0.0f, 0.0f);
								materials.put(Integer.parseInt(settings.getProperty((String) key)), material);
							} else {
								// A key starting with "#" gives a disabled material, and its name
								// keeps the "#".
								Material material = new Material((String) key, false, Integer.parseInt(settings.getProperty((String) key)), 0.0f, 0.0f, 0.0f);
								materials.put(Integer.parseInt(settings.getProperty((String) key)), material);
							}
						}
					}
					// Falls back to Diamond and Iron when no leftover key produced a material.
					if(materials.size()==0) {
						Material material = new Material("Diamond", true, MAT_DIAMOND, 0.0f, 0.0f, 0.0f);
						materials.put(MAT_DIAMOND, material);
						material = new Material("Iron", true, MAT_IRON, 0.0f, 0.0f, 0.0f);
						materials.put(MAT_IRON, material);
					}
				}
			} else {
				// With no settings file, the defaults go straight to the detector, and a file
				// holding only the two key bindings is created. The renderer's Bigger and position
				// are not set on this path.
				Material material = new Material("Diamond", true, MAT_DIAMOND, 0.0f, 0.0f, 0.0f);
				materials.put(MAT_DIAMOND, material);

				material = new Material("Iron", true, MAT_IRON, 0.0f, 0.0f, 0.0f);
				materials.put(MAT_IRON, material);
				PrintWriter out = new PrintWriter(new FileWriter(settingsFile));
				out.println(ZOOM_KEY+"=B");
				out.println(MATERIAL_KEY+"=N");
				out.close();
			}

			detector.setMaterials(materials);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Replaces the detector's materials with those in DorvoRia.materials.settings. A missing file
	 * changes nothing, and a non-numeric id aborts before setMaterials, so the detector keeps
	 * whatever it had.
	 */
	public static void loadMaterials(DorvoRia detector){
		File materialsConf = new File(getAppDir("minecraft"), "DorvoRia.materials.settings");

		try {
			if(materialsConf.exists()){
				HashMap<Integer, Material> materials = new HashMap<Integer, Material>();
				Properties settings = new Properties();
				try (BufferedReader in = new BufferedReader(new FileReader(materialsConf))) {
					settings.load(in);
				}
				for(Object key : settings.keySet()) {
					if(!((String) key).startsWith("#")) {
						Material material = new Material((String) key, true, Integer.parseInt(settings.getProperty((String) key)), 0.0f, 0.0f, 0.0f);
						materials.put(Integer.parseInt(settings.getProperty((String) key)), material);
					} else {
						// Dropping the first character turns "#name" back into the plain name, and
						// the material is marked disabled.
						Material material = new Material(((String) key).substring(1), false, Integer.parseInt(settings.getProperty((String) key)), 0.0f, 0.0f, 0.0f);
						materials.put(Integer.parseInt(settings.getProperty((String) key)), material);
					}
				}
				// An existing but empty file still yields the Diamond and Iron defaults.
				if(materials.size()==0) {
					Material material = new Material("Diamond", true, MAT_DIAMOND, 0.0f, 0.0f, 0.0f);
					materials.put(MAT_DIAMOND, material);
					material = new Material("Iron", true, MAT_IRON, 0.0f, 0.0f, 0.0f);
					materials.put(MAT_IRON, material);
				}

				detector.setMaterials(materials);	
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Replaces the whole materials file; disabled materials are written with a leading "\#",
	 * which Properties reads back as a "#" key, not as a comment.
	 */
	public static void writeMaterials(DorvoRia detector){
		File materialsConf = new File(getAppDir("minecraft"), "DorvoRia.materials.settings");

		try {
			PrintWriter out = new PrintWriter(new FileWriter(materialsConf));
			for(Material material: detector.getMaterials()) {
				if (material.isEnable()) {
					// Each line is name=blockId, the form loadMaterials parses back.
					out.println(material.getName()+"="+material.getBlockId());
				} else {
					out.println("\\#"+material.getName()+"="+material.getBlockId());
				}
			}
			out.close();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Restores state saved by writeCurrentConf; if the file is missing, nothing on the detector or
	 * renderer is touched.
	 */
	public static void loadCurrentConf(DorvoRia detector){
		File settingsFile = new File(getAppDir("minecraft"), "DorvoRia.current.settings");

		try {
			if(settingsFile.exists()) {
				Properties settings = new Properties();
				try (BufferedReader in = new BufferedReader(new FileReader(settingsFile))) {
					settings.load(in);
				}

				if(settings.containsKey(ZOOM_LEVEL)) {
					detector.setZoom(Integer.parseInt(settings.getProperty(ZOOM_LEVEL)));
				} else {
					detector.setZoom(1);
				}

				// Without a saved material, the detector's changeMaterial is called instead of
				// choosing an id here.
				if(settings.containsKey(MATERIAL)) {
					detector.setMaterial(Integer.parseInt(settings.getProperty(MATERIAL)));
				} else {
					detector.changeMaterial();
				}

				// Filtered and Vertical keep their current values when absent, while Hidden,
				// Bigger and Position fall back to false, 1.0 and RIGHT_MIDDLE. Any value other
				// than "true", ignoring case, parses as false.
				if(settings.containsKey(FILTERED)) {
					detector.setFiltered(Boolean.parseBoolean(settings.getProperty(FILTERED)));
				}

				if(settings.containsKey(VERTICAL)) {
					detector.setVertical(Boolean.parseBoolean(settings.getProperty(VERTICAL)));
				}

				if(settings.containsKey(HIDDEN)) {
					detector.setHidden(Boolean.parseBoolean(settings.getProperty(HIDDEN)));
				} else {
					detector.setHidden(false);
				}

				if(settings.containsKey(BIGGER)) {
					// An unknown constant name makes valueOf throw IllegalArgumentException, which
					// skips the Position step as well.
					DorvoRiaRenderer.getInstance().setBigger(EnumOptionValue.Enum2Bigger(EnumOptionValue.valueOf(settings.getProperty(BIGGER))));
				} else {
					DorvoRiaRenderer.getInstance().setBigger(1.0F);
				}

				if(settings.containsKey(POSITION)) {
					DorvoRiaRenderer.getInstance().updatePosition(settings.getProperty(POSITION));
				} else {
					DorvoRiaRenderer.getInstance().updatePosition("RIGHT_MIDDLE");
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Overwrites the file with one key=value line per setting that loadCurrentConf reads. The
	 * Bigger line comes from EnumOptionValue.Bigger2Enum() and not from the detector.
	 */
	public static void writeCurrentConf(DorvoRia detector){
		File settingsFile = new File(getAppDir("minecraft"), "DorvoRia.current.settings");

		try {
			PrintWriter out = new PrintWriter(new FileWriter(settingsFile));
			out.println(ZOOM_LEVEL+"="+detector.getZoom());
			out.println(MATERIAL+"="+detector.getMaterial());
			out.println(FILTERED+"="+detector.isFiltered());
			out.println(VERTICAL+"="+detector.isVertical());
			out.println(BIGGER+"="+EnumOptionValue.Bigger2Enum().key());
			out.println(HIDDEN+"="+detector.isHidden());
			out.println(POSITION+"="+DorvoRiaRenderer.getInstance().getPosition());
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
