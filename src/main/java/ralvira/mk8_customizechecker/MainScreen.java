/*
 * Lets the user step through four lists (character, vehicle, tire and glider groups) and shows the
 * summed statistics of the current choices as animated bar charts. The constructor calls init,
 * which reads four CSV assets into Data lists, picks Japanese or English text from the default
 * locale, and loads every image into static Assets fields. Each update call turns taps on the left
 * and right boxes into index changes. It then recomputes target totals with calc_graph_param and
 * moves the displayed values toward them with update_curVal. present draws the boxes, labels, bars
 * and the selected groups' images, reading the shared _dstVal and _curVal fields.
 */
package ralvira.mk8_customizechecker;

import android.graphics.Paint.Style;
import android.util.Log;

import ralvira.framework.FileIO;
import ralvira.framework.Game;
import ralvira.framework.Graphics;
import ralvira.framework.Graphics.PixmapFormat;
import ralvira.framework.Input.TouchEvent;
import ralvira.framework.Screen;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * All drawing uses a fixed 720 by 1280 coordinate space: present clears exactly that rectangle,
 * and inBounds scales touch y against 1280. The selector rows derive from COMBO_INI_Y, COMBO_H and
 * COMBO_PADD, so changing those constants moves the drawn boxes and their tap areas together.
 */
public class MainScreen extends Screen
{

	/**
	 * Y of the Speed heading; present adds TEXT_SIZE to place the first label row, so 610 + 45
	 * gives 655.
	 */
	public static final int TEXT2_INI_Y = 610;
	public static final int TEXT_INI_Y = 108;
	/**
	 * Height of one bar row and the step between label rows, so labels and bars share one pitch;
	 * drawGraphContents offsets the handling and others bars by 6 and 12 of these units.
	 */
	public static final int GRAPH_HEIGHT = 30;
	/**
	 * Headings are drawn at TEXT_SIZE - 5 = 40 and row labels at TEXT_SIZE - 15 = 30.
	 */
	public static final int TEXT_SIZE = 45;
	public static final int COMBO_INI_X = 120;
	public static final int COMBO_INI_Y = 40;
	/**
	 * Used only to place the right arrow at x 120 + 480 + 30 = 630, inside the right tap box that
	 * starts at x 620.
	 */
	public static final int COMBO_W = 480;
	/**
	 * Rows repeat every COMBO_H + COMBO_PADD = 130 pixels, giving row tops at 40, 170, 300 and
	 * 430; COMBO_H is also the side of each square tap box.
	 */
	public static final int COMBO_H = 100;
	public static final int COMBO_PADD = 30;
	public static final int TEXT_SIZE2 = 30;

	/**
	 * Packed ARGB ints with full alpha in the top byte.
	 */
	public static final int COLOR_GREEN = 0xff008b8b;
	public static final int COLOR_BLUE = 0xff4169e1;
	public static final int COLOR_RED = 0xffff0000;
	public static final int COLOR_BLACK = 0xff000000;
	public static final int COLOR_WHITE = 0xffffffff;

	/**
	 * Selected row in each list; update keeps each in 0..size-1 by wrapping, and the draw_ methods
	 * use the same index to choose which image group to show.
	 */
	private int chara_idx = 0;
	private int machine_idx = 0;
	private int tire_idx = 0;
	private int glider_idx = 0;

	// データ格納用
	private ArrayList<Data> chara_data_list = new ArrayList<Data>();
	/**
	 * Each list holds one Data per CSV line in file order, so an index equals a line position in
	 * its asset file; calc_graph_param reads one entry from each list at the current indices.
	 */
	private ArrayList<Data> machine_data_list = new ArrayList<Data>();
	private ArrayList<Data> tire_data_list = new ArrayList<Data>();
	private ArrayList<Data> glider_data_list = new ArrayList<Data>();

	/**
	 * True until the first update_curVal call, which copies targets straight into the displayed
	 * values instead of animating from zero.
	 */
	private boolean flgFirst = true;
	/**
	 * Captured once in the constructor and used by present and the bar helpers.
	 */
	private Graphics graph;
	private boolean is_lang_jp;
	/**
	 * Captions chosen once in init from is_lang_jp; present only reads them, so a later locale
	 * change does not affect this screen instance.
	 */
	private String str_speed;
	private String str_ground;
	private String str_water;
	private String str_air;
	private String str_antiGravity;
	private String str_handling;
	private String str_others;
	private String str_accelerate;
	private String str_weight;
	private String str_traction;
	private String str_miniTurbo;

	/**
	 * Values currently drawn as bar lengths; update_curVal moves each toward its matching _dstVal
	 * by 10 per call.
	 */
	private int s_g_curVal;
	private int s_w_curVal;
	private int s_a_curVal;
	private int s_ag_curVal;
	private int h_g_curVal;
	private int h_w_curVal;
	private int h_a_curVal;
	private int h_ag_curVal;
	private int accelerate_curVal;
	private int weight_curVal;
	private int traction_curVal;
	private int miniTurbo_curVal;

	/**
	 * Target totals, each the sum of one statistic across the four selected rows, recomputed by
	 * calc_graph_param on every update.
	 */
	private int s_g_dstVal;
	private int s_w_dstVal;
	private int s_a_dstVal;
	private int s_ag_dstVal;
	private int h_g_dstVal;
	private int h_w_dstVal;
	private int h_a_dstVal;
	private int h_ag_dstVal;
	private int accelerate_dstVal;
	private int weight_dstVal;
	private int traction_dstVal;
	private int miniTurbo_dstVal;

	/**
	 * All lists and images are filled here, before any update or present call can reach this
	 * object.
	 */
	public MainScreen(Game game) 
	{
		super(game);
		graph = game.getGraphics();
		init();
	}            

	private void init() 
	{
		// Locale.equals compares language, country and variant, so only a default of Japanese
		// language with country Japan selects Japanese captions and the Japanese name column; any
		// other locale, including Japanese with another region, gets English.
		is_lang_jp = Locale.JAPAN.equals(Locale.getDefault());

		str_speed = is_lang_jp ? "スピード":"Speed";
		str_ground = is_lang_jp ? "陸地":"Ground";
		str_water = is_lang_jp ? "水中":"Water";
		str_air = is_lang_jp ? "空中":"Air";
		str_antiGravity = is_lang_jp ? "反重力":"AntiGravity";
		str_handling = is_lang_jp ? "ハンドリング":"Handling";
		str_others = is_lang_jp ? "その他":"Others";
		str_accelerate = is_lang_jp ? "加速":"Accelerate";
		str_weight = is_lang_jp ? "重さ":"Weight";
		str_traction = is_lang_jp ? "滑りにくさ":"Traction";
		str_miniTurbo = is_lang_jp ? "ミニターボ":"MiniTurbo";
		
		BufferedReader br;
		InputStream is;
		String line;

		// Scratch arrays reused across the lines of one file; each line overwrites slots from 0
		// upward, and only slots 0 to 13 are read, so a row needs at least 14 fields.
		String c_data[] = new String[30];
		String m_data[] = new String[30];
		String t_data[] = new String[30];
		String g_data[] = new String[30];

		// Each asset file is read in its own try block, so a failure in one file only logs and
		// leaves that list with the rows added before the failure, while the remaining files are
		// still read.
		try
		{
			// assetsフォルダからcsvを読み込む
			FileIO fio = game.getFileIO();
			is = fio.readAsset("chara.csv");
			// InputStreamReader without a charset uses the platform default charset, UTF-8 on
			// Android, so the CSV names must be stored in that encoding to decode correctly.
			br = new BufferedReader(new InputStreamReader(is));
			while((line = br.readLine()) != null)
			{
				int j = 0;
				// StringTokenizer treats a run of commas as one separator and returns no empty
				// tokens, so an empty field would shift every later column down by one; every
				// field must be non-empty for the fixed indices below to line up.
				StringTokenizer st = new StringTokenizer(line, ",");
				while(st.hasMoreTokens())
				{
					c_data[j] = st.nextToken();
					j++;
				}
				// Column 0 supplies the name under the Japanese locale and column 1 otherwise;
				// columns 2 to 13 are parsed as ints and passed in order as the twelve statistics.
				// A non-numeric value throws NumberFormatException, which jumps to the catch and
				// ends reading of this file at that line.
				chara_data_list.add(new Data(is_lang_jp ? c_data[0]:c_data[1],
						Integer.parseInt(c_data[2])  , Integer.parseInt(c_data[3]) ,
						Integer.parseInt(c_data[4])  , Integer.parseInt(c_data[5]) ,
						Integer.parseInt(c_data[6])  , Integer.parseInt(c_data[7]) ,
						Integer.parseInt(c_data[8])  , Integer.parseInt(c_data[9]) ,
						Integer.parseInt(c_data[10]) , Integer.parseInt(c_data[11]),
						Integer.parseInt(c_data[12]) , Integer.parseInt(c_data[13])));
			}
			is.close();

		}
		catch(Exception e)
		{
			// Only a fixed message is logged and the exception is not rethrown, so construction
			// continues with whatever rows this list already holds.
			Log.e("MK8","file open error");
		}
		// Vehicle file, parsed the same way; its row order must match the groups in draw_vehicle,
		// since both follow machine_idx.
		try
		{
			// assetsフォルダからcsvを読み込む
			FileIO fio = game.getFileIO();
			is = fio.readAsset("machine.csv");
			br = new BufferedReader(new InputStreamReader(is));
			while((line = br.readLine()) != null)
			{
				int j = 0;
				StringTokenizer st = new StringTokenizer(line, ",");
				while(st.hasMoreTokens())
				{
					m_data[j] = st.nextToken();
					j++;
				}
				machine_data_list.add(new Data(is_lang_jp ? m_data[0]:m_data[1],
						Integer.parseInt(m_data[2])  , Integer.parseInt(m_data[3]) ,
						Integer.parseInt(m_data[4])  , Integer.parseInt(m_data[5]) ,
						Integer.parseInt(m_data[6])  , Integer.parseInt(m_data[7]) ,
						Integer.parseInt(m_data[8])  , Integer.parseInt(m_data[9]) ,
						Integer.parseInt(m_data[10]) , Integer.parseInt(m_data[11]),
						Integer.parseInt(m_data[12]) , Integer.parseInt(m_data[13])));
			}
			is.close();

		}
		catch(Exception e)
		{
			Log.e("MK8","file open error");
		}
		// Tire file, parsed the same way; its row order must match the groups in draw_tire, since
		// both follow tire_idx.
		try
		{
			// assetsフォルダからcsvを読み込む
			FileIO fio = game.getFileIO();
			is = fio.readAsset("tire.csv");
			br = new BufferedReader(new InputStreamReader(is));
			while((line = br.readLine()) != null)
			{
				int j = 0;
				StringTokenizer st = new StringTokenizer(line, ",");
				while(st.hasMoreTokens())
				{
					t_data[j] = st.nextToken();
					j++;
				}
				tire_data_list.add(new Data(is_lang_jp ? t_data[0]:t_data[1],
						Integer.parseInt(t_data[2])  , Integer.parseInt(t_data[3]) ,
						Integer.parseInt(t_data[4])  , Integer.parseInt(t_data[5]) ,
						Integer.parseInt(t_data[6])  , Integer.parseInt(t_data[7]) ,
						Integer.parseInt(t_data[8])  , Integer.parseInt(t_data[9]) ,
						Integer.parseInt(t_data[10]) , Integer.parseInt(t_data[11]),
						Integer.parseInt(t_data[12]) , Integer.parseInt(t_data[13])));
			}
			is.close();

		}
		catch(Exception e)
		{
			Log.e("MK8","file open error");
		}
		// Glider file, parsed the same way; its row order must match the groups in draw_glider,
		// since both follow glider_idx.
		try
		{
			// assetsフォルダからcsvを読み込む
			FileIO fio = game.getFileIO();
			is = fio.readAsset("glider.csv");
			br = new BufferedReader(new InputStreamReader(is));
			while((line = br.readLine()) != null)
			{
				int j = 0;
				StringTokenizer st = new StringTokenizer(line, ",");
				while(st.hasMoreTokens())
				{
					g_data[j] = st.nextToken();
					j++;
				}
				glider_data_list.add(new Data(is_lang_jp ? g_data[0]:g_data[1],
						Integer.parseInt(g_data[2])  , Integer.parseInt(g_data[3]) ,
						Integer.parseInt(g_data[4])  , Integer.parseInt(g_data[5]) ,
						Integer.parseInt(g_data[6])  , Integer.parseInt(g_data[7]) ,
						Integer.parseInt(g_data[8])  , Integer.parseInt(g_data[9]) ,
						Integer.parseInt(g_data[10]) , Integer.parseInt(g_data[11]),
						Integer.parseInt(g_data[12]) , Integer.parseInt(g_data[13])));
			}
			is.close();

		}
		catch(Exception e)
		{
			Log.e("MK8","file open error");
		}


		// Images are decoded as ARGB4444 pixmaps into static Assets fields whether or not the CSV
		// reads succeeded; the draw_ methods only read these fields, so each one they draw must be
		// assigned here first.
		Assets.baby_mario = game.getGraphics().newPixmap("character_baby_mario.png", PixmapFormat.ARGB4444);
		Assets.baby_luigi = game.getGraphics().newPixmap("character_baby_luigi.png", PixmapFormat.ARGB4444);
		Assets.baby_peach = game.getGraphics().newPixmap("character_baby_peach.png", PixmapFormat.ARGB4444);
		Assets.baby_daisy = game.getGraphics().newPixmap("character_baby_daisy.png", PixmapFormat.ARGB4444);
		Assets.baby_rosalina = game.getGraphics().newPixmap("character_baby_rosalina.png", PixmapFormat.ARGB4444);
		Assets.lemmy = game.getGraphics().newPixmap("character_lemmy.png", PixmapFormat.ARGB4444);
		Assets.mii = game.getGraphics().newPixmap("character_mii.png", PixmapFormat.ARGB4444);
		Assets.toad = game.getGraphics().newPixmap("character_toad.png", PixmapFormat.ARGB4444);
		Assets.koopa_troopa = game.getGraphics().newPixmap("character_koopa_troopa.png", PixmapFormat.ARGB4444);
		Assets.shy_guy = game.getGraphics().newPixmap("character_shy_guy.png", PixmapFormat.ARGB4444);
		Assets.lakitu = game.getGraphics().newPixmap("character_lakitu.png", PixmapFormat.ARGB4444);
		Assets.todette = game.getGraphics().newPixmap("character_todette.png", PixmapFormat.ARGB4444);
		Assets.larry = game.getGraphics().newPixmap("character_larry.png", PixmapFormat.ARGB4444);
		Assets.wendy = game.getGraphics().newPixmap("character_wendy.png", PixmapFormat.ARGB4444);
		Assets.isabelle = game.getGraphics().newPixmap("character_Isabelle.png", PixmapFormat.ARGB4444);
		Assets.cat_peach = game.getGraphics().newPixmap("character_cat_peach.png", PixmapFormat.ARGB4444);
		Assets.village_female = game.getGraphics().newPixmap("character_VillagerFemale.png", PixmapFormat.ARGB4444);
		Assets.peach = game.getGraphics().newPixmap("character_peach.png", PixmapFormat.ARGB4444);
		Assets.daisy = game.getGraphics().newPixmap("character_daisy.png", PixmapFormat.ARGB4444);
		Assets.yoshi = game.getGraphics().newPixmap("character_yoshi.png", PixmapFormat.ARGB4444);
		Assets.tanooki_mario = game.getGraphics().newPixmap("character_tanooki_mario.png", PixmapFormat.ARGB4444);
		Assets.village_male = game.getGraphics().newPixmap("character_VillagerMale.png", PixmapFormat.ARGB4444);
		Assets.mario = game.getGraphics().newPixmap("character_mario.png", PixmapFormat.ARGB4444);
		Assets.luigi = game.getGraphics().newPixmap("character_luigi.png", PixmapFormat.ARGB4444);
		Assets.iggy = game.getGraphics().newPixmap("character_iggy.png", PixmapFormat.ARGB4444);
		Assets.ludwig = game.getGraphics().newPixmap("character_ludwig.png", PixmapFormat.ARGB4444);
		Assets.donkey_kong = game.getGraphics().newPixmap("character_donkey_kong.png", PixmapFormat.ARGB4444);
		Assets.waluigi = game.getGraphics().newPixmap("character_waluigi.png", PixmapFormat.ARGB4444);
		Assets.rosalina = game.getGraphics().newPixmap("character_rosalina.png", PixmapFormat.ARGB4444);
		Assets.roy = game.getGraphics().newPixmap("character_roy.png", PixmapFormat.ARGB4444);
		Assets.link = game.getGraphics().newPixmap("character_link.png", PixmapFormat.ARGB4444);
		Assets.metal_mario = game.getGraphics().newPixmap("character_metal_mario.png", PixmapFormat.ARGB4444);
		Assets.pink_gold_peach = game.getGraphics().newPixmap("character_pink_gold_peach.png", PixmapFormat.ARGB4444);
		Assets.bowser = game.getGraphics().newPixmap("character_bowser.png", PixmapFormat.ARGB4444);						
		Assets.wario = game.getGraphics().newPixmap("character_wario.png", PixmapFormat.ARGB4444);
		Assets.morton = game.getGraphics().newPixmap("character_morton.png", PixmapFormat.ARGB4444);
		Assets.drybowser = game.getGraphics().newPixmap("character_DryBowser.png", PixmapFormat.ARGB4444);

		// Vehicle, glider and tire images share this block; load order does not matter because
		// each is drawn by its field, not by position.
		Assets.standard_kart = game.getGraphics().newPixmap("vehicle_standard_kart.png", PixmapFormat.ARGB4444);
		Assets.cat_cruiser = game.getGraphics().newPixmap("vehicle_cat_cruiser.png", PixmapFormat.ARGB4444);
		Assets.sneeker = game.getGraphics().newPixmap("vehicle_sneeker.png", PixmapFormat.ARGB4444);
		Assets.prancer = game.getGraphics().newPixmap("vehicle_prancer.png", PixmapFormat.ARGB4444);
		Assets.roadstar = game.getGraphics().newPixmap("vehicle_300SLRoadster.png", PixmapFormat.ARGB4444);
		Assets.mach_8 = game.getGraphics().newPixmap("vehicle_mach_8.png", PixmapFormat.ARGB4444);
		Assets.circuit_special = game.getGraphics().newPixmap("vehicle_circuit_special.png", PixmapFormat.ARGB4444);
		Assets.sports_coupe = game.getGraphics().newPixmap("vehicle_sports_coupe.png", PixmapFormat.ARGB4444);
		Assets.gold_standard = game.getGraphics().newPixmap("vehicle_gold_standard.png", PixmapFormat.ARGB4444);
		Assets.b_dasher = game.getGraphics().newPixmap("vehicle_bdasher.png", PixmapFormat.ARGB4444);
		Assets.pwing = game.getGraphics().newPixmap("vehicle_PWing.png", PixmapFormat.ARGB4444);
		Assets.steel_driver = game.getGraphics().newPixmap("vehicle_steel_driver.png", PixmapFormat.ARGB4444);
		Assets.tri_speeder = game.getGraphics().newPixmap("vehicle_tri_speeder.png", PixmapFormat.ARGB4444);
		Assets.badwagon = game.getGraphics().newPixmap("vehicle_badwagon.png", PixmapFormat.ARGB4444);
		Assets.gla = game.getGraphics().newPixmap("vehicle_GLA.png", PixmapFormat.ARGB4444);
		Assets.biddybuggy = game.getGraphics().newPixmap("vehicle_biddybuggy.png", PixmapFormat.ARGB4444);
		Assets.landship = game.getGraphics().newPixmap("vehicle_landship.png", PixmapFormat.ARGB4444);
		Assets.pipe_frame = game.getGraphics().newPixmap("vehicle_pipe_frame.png", PixmapFormat.ARGB4444);
		Assets.silver_arrow = game.getGraphics().newPixmap("vehicle_W25SilverArrow.png", PixmapFormat.ARGB4444);
		Assets.tanuki = game.getGraphics().newPixmap("vehicle_tanooki.png", PixmapFormat.ARGB4444);
		Assets.bone_rattler = game.getGraphics().newPixmap("vehicle_BoneRattler.png", PixmapFormat.ARGB4444);
		Assets.blue_falcon = game.getGraphics().newPixmap("vehicle_bluefalcon.png", PixmapFormat.ARGB4444);
		Assets.streetle = game.getGraphics().newPixmap("vehicle_Streetle.png", PixmapFormat.ARGB4444);
		Assets.super_glider = game.getGraphics().newPixmap("glider_super_glider.png", PixmapFormat.ARGB4444);
		Assets.wario_wing = game.getGraphics().newPixmap("glider_wario_wing.png", PixmapFormat.ARGB4444);
		Assets.waddle_wing = game.getGraphics().newPixmap("glider_waddle_wing.png", PixmapFormat.ARGB4444);
		Assets.plane_glider = game.getGraphics().newPixmap("glider_plane_glider.png", PixmapFormat.ARGB4444);
		Assets.gold_glider = game.getGraphics().newPixmap("glider_gold_glider.png", PixmapFormat.ARGB4444);
		Assets.paper_glider = game.getGraphics().newPixmap("glider_PaperGlider.png", PixmapFormat.ARGB4444);
		Assets.cloud_glider = game.getGraphics().newPixmap("glider_cloud_glider.png", PixmapFormat.ARGB4444);
		Assets.peach_parasol = game.getGraphics().newPixmap("glider_peach_parasol.png", PixmapFormat.ARGB4444);
		Assets.parachute = game.getGraphics().newPixmap("glider_parachute.png", PixmapFormat.ARGB4444);
		Assets.parafoil = game.getGraphics().newPixmap("glider_parafoil.png", PixmapFormat.ARGB4444);
		Assets.flower_glider = game.getGraphics().newPixmap("glider_flower_glider.png", PixmapFormat.ARGB4444);
		Assets.bowser_kite = game.getGraphics().newPixmap("glider_bowser_kite.png", PixmapFormat.ARGB4444);
		Assets.mktv_parafoil = game.getGraphics().newPixmap("glider_mktv_parafoil.png", PixmapFormat.ARGB4444);
		Assets.hylian_kite = game.getGraphics().newPixmap("glider_HylianKite.png", PixmapFormat.ARGB4444);
		Assets.standard_bike = game.getGraphics().newPixmap("vehicle_standard_bike.png", PixmapFormat.ARGB4444);
		Assets.flame_rider = game.getGraphics().newPixmap("vehicle_flame_rider.png", PixmapFormat.ARGB4444);
		Assets.varmint = game.getGraphics().newPixmap("vehicle_varmint.png", PixmapFormat.ARGB4444);
		Assets.citytripper = game.getGraphics().newPixmap("vehicle_CityTripper.png", PixmapFormat.ARGB4444);
		Assets.comet = game.getGraphics().newPixmap("vehicle_comet.png", PixmapFormat.ARGB4444);
		Assets.sport_bike = game.getGraphics().newPixmap("vehicle_sport_bike.png", PixmapFormat.ARGB4444);
		Assets.jet_bike = game.getGraphics().newPixmap("vehicle_jet_bike.png", PixmapFormat.ARGB4444);
		Assets.yoshi_bike = game.getGraphics().newPixmap("vehicle_yoshi_bike.png", PixmapFormat.ARGB4444);
		Assets.mr_scooty = game.getGraphics().newPixmap("vehicle_mr_scooty.png", PixmapFormat.ARGB4444);
		Assets.the_duke = game.getGraphics().newPixmap("vehicle_the_duke.png", PixmapFormat.ARGB4444);
		Assets.standard_atv = game.getGraphics().newPixmap("vehicle_standard_atv.png", PixmapFormat.ARGB4444);
		Assets.wild_wiggler = game.getGraphics().newPixmap("vehicle_wild_wiggler.png", PixmapFormat.ARGB4444);
		Assets.teddy_buggy = game.getGraphics().newPixmap("vehicle_teddy_buggy.png", PixmapFormat.ARGB4444);
		Assets.master = game.getGraphics().newPixmap("vehicle_master.png", PixmapFormat.ARGB4444);
		Assets.tire_standard = game.getGraphics().newPixmap("tire_standard.png", PixmapFormat.ARGB4444);
		Assets.tire_blue_standard = game.getGraphics().newPixmap("tire_blue_standard.png", PixmapFormat.ARGB4444);
		Assets.off_road = game.getGraphics().newPixmap("tire_off_road.png", PixmapFormat.ARGB4444);
		Assets.retro_off_road = game.getGraphics().newPixmap("tire_retro_off_road.png", PixmapFormat.ARGB4444);
		Assets.gla_tires = game.getGraphics().newPixmap("tire_GLATires.png", PixmapFormat.ARGB4444);
		Assets.roller = game.getGraphics().newPixmap("tire_roller.png", PixmapFormat.ARGB4444);
		Assets.azure_roller = game.getGraphics().newPixmap("tire_azure_roller.png", PixmapFormat.ARGB4444);
		Assets.button = game.getGraphics().newPixmap("tire_button.png", PixmapFormat.ARGB4444);
		Assets.leaf_tire = game.getGraphics().newPixmap("tire_LeafTires.png", PixmapFormat.ARGB4444);
		Assets.wood = game.getGraphics().newPixmap("tire_wood.png", PixmapFormat.ARGB4444);
		Assets.sponge = game.getGraphics().newPixmap("tire_sponge.png", PixmapFormat.ARGB4444);
		Assets.cushion = game.getGraphics().newPixmap("tire_cushion.png", PixmapFormat.ARGB4444);
		Assets.slim = game.getGraphics().newPixmap("tire_slim.png", PixmapFormat.ARGB4444);
		Assets.crimson_slim = game.getGraphics().newPixmap("tire_crimson_slim.png", PixmapFormat.ARGB4444);
		Assets.triforce = game.getGraphics().newPixmap("tire_TriforceTires.png", PixmapFormat.ARGB4444);
		Assets.slick = game.getGraphics().newPixmap("tire_slick.png", PixmapFormat.ARGB4444);
		Assets.cyber_slick = game.getGraphics().newPixmap("tire_cyber_slick.png", PixmapFormat.ARGB4444);
		Assets.monster = game.getGraphics().newPixmap("tire_monster.png", PixmapFormat.ARGB4444);
		Assets.hot_monster = game.getGraphics().newPixmap("tire_hot_monster.png", PixmapFormat.ARGB4444);
		Assets.metal = game.getGraphics().newPixmap("tire_metal.png", PixmapFormat.ARGB4444);
		Assets.gold_tires = game.getGraphics().newPixmap("tire_gold_tires.png", PixmapFormat.ARGB4444);

		
		// Both sets start at zero. On the first update, calc_graph_param fills the targets and
		// update_curVal's first-call branch copies them into the displayed values, so the bars
		// first appear at full length without growing from zero.
		s_g_dstVal = 0;
		s_w_dstVal = 0;
		s_a_dstVal = 0;
		s_ag_dstVal = 0;
		h_g_dstVal = 0;
		h_w_dstVal = 0;
		h_a_dstVal = 0;
		h_ag_dstVal = 0;
		accelerate_dstVal = 0;
		weight_dstVal = 0;
		traction_dstVal = 0;
		miniTurbo_dstVal = 0;
	
		s_g_curVal = 0;
		s_w_curVal = 0;
		s_a_curVal = 0;
		s_ag_curVal = 0;
		h_g_curVal = 0;
		h_w_curVal = 0;
		h_a_curVal = 0;
		h_ag_curVal = 0;
		accelerate_curVal = 0;
		weight_curVal = 0;
		traction_curVal = 0;
		miniTurbo_curVal = 0;

	}

	// 状態更新
	@Override
	public void update(float deltaTime) 
	{
		// Touch events are fetched once per update and walked by index; the returned key events
		// are not used by this screen.
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) 
		{
			TouchEvent event = touchEvents.get(i);
			// Only TOUCH_DOWN changes a selection; TOUCH_UP enters an empty branch and other event
			// types are ignored.
			if (event.type == TouchEvent.TOUCH_DOWN)
			{
				// First row, y 40 to 140: the right box at x 620 steps forward and the left box at
				// x 0 steps back. Because of the else-if chain, one touch changes at most one
				// index.
				if (inBounds(event, 620, COMBO_INI_Y, COMBO_H, COMBO_H)) 
				{
					Assets.touch.play(1);
					chara_idx++;
					// Wraps past the end: with nine character rows, index 8 plus one gives 9,
					// equal to the size, so it resets to 0.
					if(chara_idx == chara_data_list.size())
					{
						chara_idx = 0;
					}
				}
				else if (inBounds(event, 0, COMBO_INI_Y, COMBO_H, COMBO_H)) 
				{
					Assets.touch.play(1);
					// Steps backward and wraps from -1 to the last row, e.g. 0 becomes 8 with nine
					// rows.
					chara_idx--;
					if(chara_idx < 0)
					{
						chara_idx = chara_data_list.size()-1;
					}
				}
				else if(inBounds(event, 620, COMBO_INI_Y + COMBO_H + COMBO_PADD, COMBO_H, COMBO_H)) 
				{
					Assets.touch.play(1);
					// Second row, y 170 to 270, moves the vehicle index with the same wrap rule.
					machine_idx++;
					if(machine_idx == machine_data_list.size())
					{
						machine_idx = 0;
					}
				}
				else if(inBounds(event, 0, COMBO_INI_Y + COMBO_H + COMBO_PADD, COMBO_H, COMBO_H)) 
				{
					Assets.touch.play(1);
					machine_idx--;
					if(machine_idx < 0)
					{
						machine_idx = machine_data_list.size()-1;
					}
				}
				else if (inBounds(event, 620, COMBO_INI_Y + 2*(COMBO_H + COMBO_PADD), COMBO_H, COMBO_H)) 
				{
					Assets.touch.play(1);
					// Third row, y 300 to 400, moves the tire index; the wrap check sits on one
					// line but behaves like the rows above.
					tire_idx++;
					if(tire_idx == tire_data_list.size()) tire_idx = 0;
				}
				else if (inBounds(event, 0, COMBO_INI_Y + 2*(COMBO_H + COMBO_PADD), COMBO_H, COMBO_H)) 
				{
					Assets.touch.play(1);
					tire_idx--;
					if(tire_idx < 0) tire_idx = tire_data_list.size()-1;
				}
				else if (inBounds(event, 620, COMBO_INI_Y + 3*(COMBO_H + COMBO_PADD), COMBO_H, COMBO_H)) 
				{
					Assets.touch.play(1);
					// Fourth row, y 430 to 530, moves the glider index with the same wrap rule.
					glider_idx++;
					if(glider_idx == glider_data_list.size()) glider_idx = 0;
				}
				else if (inBounds(event, 0, COMBO_INI_Y + 3*(COMBO_H + COMBO_PADD), COMBO_H, COMBO_H)) 
				{
					Assets.touch.play(1);
					glider_idx--;
					if(glider_idx < 0) glider_idx = glider_data_list.size()-1;
				}

			}
			else if(event.type == TouchEvent.TOUCH_UP)
			{

			}
		}
		
		// Targets are recomputed on every update, not only after a tap. They must be set before
		// update_curVal so its first-call copy takes real totals rather than the zeros left by
		// init.
		calc_graph_param();
		update_curVal();
		
	}
	/**
	 * Moves each displayed value 10 units per call toward its target and clamps on arrival; e.g.
	 * current 120 with target 145 goes 130, 140, then 150 clamped to 145 over three calls. The
	 * step is per call and ignores deltaTime, so the animation speed follows how often update
	 * runs.
	 */
	private void update_curVal()
	{
		// Runs once only: it snaps every displayed value to its target so the first frame shows
		// final lengths.
		if(flgFirst)
		{
			flgFirst = false;
			s_g_curVal = s_g_dstVal;
			s_w_curVal = s_w_dstVal;
			s_a_curVal = s_a_dstVal;
			s_ag_curVal = s_ag_dstVal;
			h_g_curVal = h_g_dstVal;
			h_w_curVal = h_w_dstVal;
			h_a_curVal = h_a_dstVal;
			h_ag_curVal = h_ag_dstVal;
			accelerate_curVal = accelerate_dstVal;
			weight_curVal = weight_dstVal;
			traction_curVal = traction_dstVal;
			miniTurbo_curVal = miniTurbo_dstVal;
		}
		// Both the increase and decrease checks are evaluated, but after a clamp the value equals
		// the target, so at most one of them changes a value per call.
		if(s_g_curVal < s_g_dstVal)
		{
			s_g_curVal+=10;
			if(s_g_curVal>s_g_dstVal)s_g_curVal = s_g_dstVal;
		}
		if(s_g_curVal > s_g_dstVal)
		{
			s_g_curVal-=10;
			if(s_g_curVal < s_g_dstVal)s_g_curVal = s_g_dstVal;
		}
		if(s_w_curVal < s_w_dstVal)
		{
			s_w_curVal+=10;
			if(s_w_curVal>s_w_dstVal)s_w_curVal = s_w_dstVal;
		}
		if(s_w_curVal > s_w_dstVal)
		{
			s_w_curVal-=10;
			if(s_w_curVal < s_w_dstVal)s_w_curVal = s_w_dstVal;
		}
		if(s_a_curVal < s_a_dstVal)
		{
			s_a_curVal+=10;
			if(s_a_curVal>s_a_dstVal)s_a_curVal = s_a_dstVal;
		}
		if(s_a_curVal > s_a_dstVal)
		{
			s_a_curVal-=10;
			if(s_a_curVal < s_a_dstVal)s_a_curVal = s_a_dstVal;
		}
		if(s_ag_curVal < s_ag_dstVal)
		{
			s_ag_curVal+=10;
			if(s_ag_curVal>s_ag_dstVal)s_ag_curVal = s_ag_dstVal;
		}
		if(s_ag_curVal > s_ag_dstVal)
		{
			s_ag_curVal-=10;
			if(s_ag_curVal < s_ag_dstVal)s_ag_curVal = s_ag_dstVal;
		}
		if(h_g_curVal < h_g_dstVal)
		{
			h_g_curVal+=10;
			if(h_g_curVal>h_g_dstVal)h_g_curVal = h_g_dstVal;
		}
		if(h_g_curVal > h_g_dstVal)
		{
			h_g_curVal-=10;
			if(h_g_curVal < h_g_dstVal)h_g_curVal = h_g_dstVal;
		}
		if(h_w_curVal < h_w_dstVal)
		{
			h_w_curVal+=10;
			if(h_w_curVal>h_w_dstVal)h_w_curVal = h_w_dstVal;
		}
		if(h_w_curVal > h_w_dstVal)
		{
			h_w_curVal-=10;
			if(h_w_curVal < h_w_dstVal)h_w_curVal = h_w_dstVal;
		}
		if(h_a_curVal < h_a_dstVal)
		{
			h_a_curVal+=10;
			if(h_a_curVal>h_a_dstVal)h_a_curVal = h_a_dstVal;
		}
		if(h_a_curVal > h_a_dstVal)
		{
			h_a_curVal-=10;
			if(h_a_curVal < h_a_dstVal)h_a_curVal = h_a_dstVal;
		}
		if(h_ag_curVal < h_ag_dstVal)
		{
			h_ag_curVal+=10;
			if(h_ag_curVal>h_ag_dstVal)h_ag_curVal = h_ag_dstVal;
		}
		if(h_ag_curVal > h_ag_dstVal)
		{
			h_ag_curVal-=10;
			if(h_ag_curVal < h_ag_dstVal)h_ag_curVal = h_ag_dstVal;
		}
		if(accelerate_curVal < accelerate_dstVal)
		{
			accelerate_curVal+=10;
			if(accelerate_curVal>accelerate_dstVal)accelerate_curVal = accelerate_dstVal;
		}
		if(accelerate_curVal > accelerate_dstVal)
		{
			accelerate_curVal-=10;
			if(accelerate_curVal < accelerate_dstVal)accelerate_curVal = accelerate_dstVal;
		}
		if(weight_curVal < weight_dstVal)
		{
			weight_curVal+=10;
			if(weight_curVal>weight_dstVal)weight_curVal = weight_dstVal;
		}
		if(weight_curVal > weight_dstVal)
		{
			weight_curVal-=10;
			if(weight_curVal < weight_dstVal)weight_curVal = weight_dstVal;
		}
		if(traction_curVal < traction_dstVal)
		{
			traction_curVal+=10;
			if(traction_curVal>traction_dstVal)traction_curVal = traction_dstVal;
		}
		if(traction_curVal > traction_dstVal)
		{
			traction_curVal-=10;
			if(traction_curVal < traction_dstVal)traction_curVal = traction_dstVal;
		}
		if(miniTurbo_curVal < miniTurbo_dstVal)
		{
			miniTurbo_curVal+=10;
			if(miniTurbo_curVal>miniTurbo_dstVal)miniTurbo_curVal = miniTurbo_dstVal;
		}
		if(miniTurbo_curVal > miniTurbo_dstVal)
		{
			miniTurbo_curVal-=10;
			if(miniTurbo_curVal < miniTurbo_dstVal)miniTurbo_curVal = miniTurbo_dstVal;
		}
	}
	/**
	 * Each target is the plain sum of one field over the selected character, vehicle, tire and
	 * glider rows; e.g. 150 + 200 + 50 + 25 = 425, later drawn as 425 * 400 / 600 = 283 pixels.
	 * ArrayList.get throws if an index lies outside its list.
	 */
	private void calc_graph_param()
	{
		s_g_dstVal = chara_data_list.get(chara_idx).s_ground + machine_data_list.get(machine_idx).s_ground + tire_data_list.get(tire_idx).s_ground
				+ glider_data_list.get(glider_idx).s_ground;

		s_w_dstVal = chara_data_list.get(chara_idx).s_water + machine_data_list.get(machine_idx).s_water + tire_data_list.get(tire_idx).s_water
				+ glider_data_list.get(glider_idx).s_water;

		s_a_dstVal = chara_data_list.get(chara_idx).s_air + machine_data_list.get(machine_idx).s_air + tire_data_list.get(tire_idx).s_air
				+ glider_data_list.get(glider_idx).s_air;

		s_ag_dstVal = chara_data_list.get(chara_idx).s_antiG + machine_data_list.get(machine_idx).s_antiG + tire_data_list.get(tire_idx).s_antiG
				+ glider_data_list.get(glider_idx).s_antiG;

		h_g_dstVal = chara_data_list.get(chara_idx).h_ground + machine_data_list.get(machine_idx).h_ground + tire_data_list.get(tire_idx).h_ground
				+ glider_data_list.get(glider_idx).h_ground;

		h_w_dstVal = chara_data_list.get(chara_idx).h_water + machine_data_list.get(machine_idx).h_water + tire_data_list.get(tire_idx).h_water
				+ glider_data_list.get(glider_idx).h_water;

		h_a_dstVal = chara_data_list.get(chara_idx).h_air + machine_data_list.get(machine_idx).h_air + tire_data_list.get(tire_idx).h_air
				+ glider_data_list.get(glider_idx).h_air;

		h_ag_dstVal = chara_data_list.get(chara_idx).h_antiG + machine_data_list.get(machine_idx).h_antiG + tire_data_list.get(tire_idx).h_antiG
				+ glider_data_list.get(glider_idx).h_antiG;

		accelerate_dstVal = chara_data_list.get(chara_idx).acce + machine_data_list.get(machine_idx).acce + tire_data_list.get(tire_idx).acce
				+ glider_data_list.get(glider_idx).acce;

		weight_dstVal = chara_data_list.get(chara_idx).weight + machine_data_list.get(machine_idx).weight + tire_data_list.get(tire_idx).weight
				+ glider_data_list.get(glider_idx).weight;

		traction_dstVal = chara_data_list.get(chara_idx).traction + machine_data_list.get(machine_idx).traction + tire_data_list.get(tire_idx).traction
				+ glider_data_list.get(glider_idx).traction;

		miniTurbo_dstVal = chara_data_list.get(chara_idx).miniturbo + machine_data_list.get(machine_idx).miniturbo + tire_data_list.get(tire_idx).miniturbo
				+ glider_data_list.get(glider_idx).miniturbo;
	}

	// 再描画
	@Override
	public void present(float deltaTime) 
	{
		// Label rows start one TEXT_SIZE below the Speed heading, at 655, and y_pos then advances
		// GRAPH_HEIGHT per label; the three section headings land at 610, 800 and 990.
		int y_pos = TEXT2_INI_Y + TEXT_SIZE;
		// Clears the whole 720 by 1280 space each frame, so nothing from the previous frame
		// remains.
		graph.drawRect(0,0, 720, 1280, COLOR_BLACK, Style.FILL);
		// 0x51000000 + 0xFFFFFFFF overflows int and wraps to 0x50FFFFFF, white at alpha 0x50, so
		// the tap boxes show as translucent white over the black background.
		graph.drawRect(0,COMBO_INI_Y               ,COMBO_H,COMBO_H, 0x51000000 + COLOR_WHITE, Style.FILL);
		graph.drawRect(0,COMBO_INI_Y + COMBO_H + COMBO_PADD   ,COMBO_H,COMBO_H, 0x51000000 + COLOR_WHITE, Style.FILL);
		graph.drawRect(0,COMBO_INI_Y + 2*(COMBO_H + COMBO_PADD)  ,COMBO_H,COMBO_H, 0x51000000 + COLOR_WHITE, Style.FILL);
		graph.drawRect(0,COMBO_INI_Y + 3*(COMBO_H + COMBO_PADD)  ,COMBO_H,COMBO_H, 0x51000000 + COLOR_WHITE, Style.FILL);
		graph.drawRect(620,COMBO_INI_Y               ,COMBO_H,COMBO_H, 0x51000000 + COLOR_WHITE, Style.FILL);
		graph.drawRect(620,COMBO_INI_Y + COMBO_H + COMBO_PADD   ,COMBO_H,COMBO_H, 0x51000000 + COLOR_WHITE, Style.FILL);
		graph.drawRect(620,COMBO_INI_Y + 2*(COMBO_H + COMBO_PADD)  ,COMBO_H,COMBO_H, 0x51000000 + COLOR_WHITE, Style.FILL);
		graph.drawRect(620,COMBO_INI_Y + 3*(COMBO_H + COMBO_PADD) ,COMBO_H,COMBO_H, 0x51000000 + COLOR_WHITE, Style.FILL);
		// Left arrows at x 120 - 110 = 10 fall inside the left boxes at x 0; right arrows at x 630
		// fall inside the right boxes at x 620.
		graph.drawLeftTriangle(COMBO_INI_X-110,COMBO_INI_Y);
		graph.drawLeftTriangle(COMBO_INI_X-110,COMBO_INI_Y + COMBO_H + COMBO_PADD);
		graph.drawLeftTriangle(COMBO_INI_X-110,COMBO_INI_Y + 2*(COMBO_H + COMBO_PADD));
		graph.drawLeftTriangle(COMBO_INI_X-110,COMBO_INI_Y + 3*(COMBO_H + COMBO_PADD));
		graph.drawRightTriangle(COMBO_INI_X+COMBO_W+30,COMBO_INI_Y);
		graph.drawRightTriangle(COMBO_INI_X+COMBO_W+30,COMBO_INI_Y + COMBO_H + COMBO_PADD);
		graph.drawRightTriangle(COMBO_INI_X+COMBO_W+30,COMBO_INI_Y + 2*(COMBO_H + COMBO_PADD));
		graph.drawRightTriangle(COMBO_INI_X+COMBO_W+30,COMBO_INI_Y + 3*(COMBO_H + COMBO_PADD));

		// Section headings are centred on x 420 at size 40; row labels are centred on x 120 at
		// size 30.
		graph.drawTextCenter(str_speed,420, TEXT2_INI_Y, TEXT_SIZE - 5, COLOR_WHITE, false);
		graph.drawTextCenter(str_ground,    420-300, y_pos, TEXT_SIZE  - 15, COLOR_WHITE, false);y_pos+=GRAPH_HEIGHT;
		graph.drawTextCenter(str_water,     420-300, y_pos, TEXT_SIZE  - 15, COLOR_WHITE, false);y_pos+=GRAPH_HEIGHT;
		graph.drawTextCenter(str_air,       420-300, y_pos, TEXT_SIZE - 15, COLOR_WHITE, false);y_pos+=GRAPH_HEIGHT;
		graph.drawTextCenter(str_antiGravity,    420-300, y_pos, TEXT_SIZE  - 15, COLOR_WHITE, false);y_pos+=GRAPH_HEIGHT;
		// Bars are drawn before the outlines so the white frame and dividers sit on top.
		// drawGraphContents draws all three sections' bars from this one origin, at y 630, 820 and
		// 1010.
		drawGraphContents(220,520+110);
		drawGraph(220,520+110);

		// After four labels y_pos is 775; adding 25 puts the handling heading at 800, and its +45
		// puts the first label at 845.
		y_pos += GRAPH_HEIGHT-5;

		graph.drawTextCenter(str_handling,420, y_pos,TEXT_SIZE - 5, COLOR_WHITE, false); y_pos+=GRAPH_HEIGHT + 15;
		graph.drawTextCenter(str_ground,  420-300, y_pos,TEXT_SIZE  - 15, COLOR_WHITE, false);y_pos+=GRAPH_HEIGHT;
		graph.drawTextCenter(str_water,   420-300, y_pos,TEXT_SIZE  - 15, COLOR_WHITE, false);y_pos+=GRAPH_HEIGHT;
		graph.drawTextCenter(str_air,     420-300, y_pos,TEXT_SIZE  - 15, COLOR_WHITE, false);y_pos+=GRAPH_HEIGHT;
		graph.drawTextCenter(str_antiGravity,  420-300, y_pos,TEXT_SIZE  - 15, COLOR_WHITE, false);y_pos+=GRAPH_HEIGHT;
		// 520 + 300 = 820 equals 630 + 6 * 30 + 10, the offset drawGraphContents uses for the
		// handling bars; the two values must change together.
		drawGraph(220,520 + 300);

		// y_pos goes from 965 to 990 for the Others heading, then +45 to 1035 for its first label.
		y_pos += GRAPH_HEIGHT-5;

		graph.drawTextCenter(str_others,  420,y_pos,TEXT_SIZE - 5, COLOR_WHITE, false);y_pos+=GRAPH_HEIGHT + 15;
		graph.drawTextCenter(str_accelerate,     420-300, y_pos,TEXT_SIZE  - 15, COLOR_WHITE, false);y_pos+=GRAPH_HEIGHT;
		graph.drawTextCenter(str_weight,         420-300, y_pos,TEXT_SIZE  - 15, COLOR_WHITE, false);y_pos+=GRAPH_HEIGHT;
		graph.drawTextCenter(str_traction,    420-300, y_pos,TEXT_SIZE  - 15, COLOR_WHITE, false);y_pos+=GRAPH_HEIGHT;
		graph.drawTextCenter(str_miniTurbo, 420-300, y_pos,TEXT_SIZE  - 15, COLOR_WHITE, false);y_pos+=GRAPH_HEIGHT;   
		// 520 + 490 = 1010 equals 630 + 12 * 30 + 20, the offset of the others bars in
		// drawGraphContents.
		drawGraph(220,520 + 490);
		
		// Images are drawn last so they appear above the translucent boxes and arrows.
		draw_character();
		draw_vehicle();
		draw_tire();
		draw_glider();
	}
	/**
	 * Shows the tire group at tire_idx in the third row at y 300 + 18 = 318. Images sit 100 pixels
	 * apart around x 310: five start at 310 - 2 * 100 = 110, two at 260. An index with no branch
	 * draws nothing.
	 */
	private void draw_tire()
	{
		int ini_y = COMBO_INI_Y + (2*(COMBO_H + COMBO_PADD))+18;
		if(tire_idx == 0)
		{
			game.getGraphics().drawPixmap(Assets.tire_standard, 110, ini_y);
			game.getGraphics().drawPixmap(Assets.tire_blue_standard, 210, ini_y);
			game.getGraphics().drawPixmap(Assets.off_road, 310, ini_y);
			game.getGraphics().drawPixmap(Assets.retro_off_road, 410, ini_y);
			game.getGraphics().drawPixmap(Assets.gla_tires, 510, ini_y);
		}
		else if(tire_idx == 1)
		{
			game.getGraphics().drawPixmap(Assets.roller, 160, ini_y);
			game.getGraphics().drawPixmap(Assets.azure_roller, 260, ini_y);
			game.getGraphics().drawPixmap(Assets.button, 360, ini_y);
			game.getGraphics().drawPixmap(Assets.leaf_tire, 460, ini_y);
		}
		else if(tire_idx == 2)
		{
			game.getGraphics().drawPixmap(Assets.wood, 210, ini_y);
			game.getGraphics().drawPixmap(Assets.sponge, 310, ini_y);
			game.getGraphics().drawPixmap(Assets.cushion, 410, ini_y);
		}
		else if(tire_idx == 3)
		{
			game.getGraphics().drawPixmap(Assets.slim, 210, ini_y);
			game.getGraphics().drawPixmap(Assets.crimson_slim, 310, ini_y);
			game.getGraphics().drawPixmap(Assets.triforce, 410, ini_y);
		}
		else if(tire_idx == 4)
		{
			game.getGraphics().drawPixmap(Assets.slick, 260, ini_y);
			game.getGraphics().drawPixmap(Assets.cyber_slick, 360, ini_y);
		}
		else if(tire_idx == 5)
		{
			game.getGraphics().drawPixmap(Assets.monster, 260, ini_y);
			game.getGraphics().drawPixmap(Assets.hot_monster, 360, ini_y);
		}
		else if(tire_idx == 6)
		{
			game.getGraphics().drawPixmap(Assets.metal, 260, ini_y);
			game.getGraphics().drawPixmap(Assets.gold_tires, 360, ini_y);
		}

	}

	/**
	 * Glider groups of six or eight images use two lines at ini_y - 32 and ini_y + 32, i.e. y 416
	 * and 480, with three or four images per line on the same 100-pixel pitch.
	 */
	private void draw_glider()
	{
		int ini_y = COMBO_INI_Y + (3*(COMBO_H + COMBO_PADD))+18;
		if(glider_idx == 0)
		{
			game.getGraphics().drawPixmap(Assets.super_glider, 210, ini_y-32);
			game.getGraphics().drawPixmap(Assets.wario_wing, 310, ini_y-32);
			game.getGraphics().drawPixmap(Assets.waddle_wing, 410, ini_y-32);
			game.getGraphics().drawPixmap(Assets.plane_glider, 210, ini_y+32);
			game.getGraphics().drawPixmap(Assets.gold_glider, 310,  ini_y+32);
			game.getGraphics().drawPixmap(Assets.paper_glider, 410, ini_y+32);
		}
		else if(glider_idx == 1)
		{
			game.getGraphics().drawPixmap(Assets.cloud_glider, 160, ini_y-32);
			game.getGraphics().drawPixmap(Assets.peach_parasol, 260, ini_y-32);
			game.getGraphics().drawPixmap(Assets.parachute, 360, ini_y-32);
			game.getGraphics().drawPixmap(Assets.parafoil, 460, ini_y-32);
			game.getGraphics().drawPixmap(Assets.flower_glider, 160,  ini_y+32);
			game.getGraphics().drawPixmap(Assets.bowser_kite, 260, ini_y+32);
			game.getGraphics().drawPixmap(Assets.mktv_parafoil, 360, ini_y+32);
			game.getGraphics().drawPixmap(Assets.hylian_kite, 460, ini_y+32);
		}
	}
	/**
	 * Vehicles sit in the second row at y 130 + 40 + 18 = 188. Groups 0 and 1 use two lines of
	 * three at y 156 and 220. The rest use one line centred on x 310, so a single image sits at
	 * 310.
	 */
	private void draw_vehicle()
	{
		int ini_y = COMBO_INI_Y + (1*(COMBO_H + COMBO_PADD))+18;
		if(machine_idx == 0)
		{
			game.getGraphics().drawPixmap(Assets.standard_kart, 210, ini_y-32);
			game.getGraphics().drawPixmap(Assets.cat_cruiser, 310, ini_y-32);
			game.getGraphics().drawPixmap(Assets.sneeker, 410, ini_y-32);
			game.getGraphics().drawPixmap(Assets.prancer, 210, ini_y+32);
			game.getGraphics().drawPixmap(Assets.teddy_buggy, 310,  ini_y+32);
			game.getGraphics().drawPixmap(Assets.roadstar, 410, ini_y+32);
		}
		else if(machine_idx == 1)
		{
			game.getGraphics().drawPixmap(Assets.mach_8, 210, ini_y-32);
			game.getGraphics().drawPixmap(Assets.circuit_special, 310, ini_y-32);
			game.getGraphics().drawPixmap(Assets.sports_coupe, 410, ini_y-32);
			game.getGraphics().drawPixmap(Assets.gold_standard, 210, ini_y+32);
			game.getGraphics().drawPixmap(Assets.b_dasher, 310,  ini_y+32);
			game.getGraphics().drawPixmap(Assets.pwing, 410, ini_y+32);
		}
		else if(machine_idx == 2)
		{
			game.getGraphics().drawPixmap(Assets.steel_driver, 110, ini_y);
			game.getGraphics().drawPixmap(Assets.tri_speeder, 210, ini_y);
			game.getGraphics().drawPixmap(Assets.badwagon, 310, ini_y);
			game.getGraphics().drawPixmap(Assets.standard_atv, 410, ini_y);
			game.getGraphics().drawPixmap(Assets.gla, 510,  ini_y);
		}
		else if(machine_idx == 3)
		{
			game.getGraphics().drawPixmap(Assets.biddybuggy, 260, ini_y);
			game.getGraphics().drawPixmap(Assets.landship, 360, ini_y);
		}
		else if(machine_idx == 4)
		{
			game.getGraphics().drawPixmap(Assets.pipe_frame, 210, ini_y);
			game.getGraphics().drawPixmap(Assets.wild_wiggler, 310, ini_y);
			game.getGraphics().drawPixmap(Assets.silver_arrow, 410, ini_y);
		}
		else if(machine_idx == 5)
		{
			game.getGraphics().drawPixmap(Assets.tanuki, 260, ini_y);
			game.getGraphics().drawPixmap(Assets.bone_rattler, 360, ini_y);
		}
		else if(machine_idx == 6)
		{
			game.getGraphics().drawPixmap(Assets.blue_falcon, 260, ini_y);
			game.getGraphics().drawPixmap(Assets.streetle, 360, ini_y);
		}
		
		else if(machine_idx == 7)
		{
			game.getGraphics().drawPixmap(Assets.standard_bike, 160, ini_y);
			game.getGraphics().drawPixmap(Assets.flame_rider, 260, ini_y);
			game.getGraphics().drawPixmap(Assets.varmint, 360, ini_y);
			game.getGraphics().drawPixmap(Assets.citytripper, 460, ini_y);
		}
		else if(machine_idx == 8)
		{
			game.getGraphics().drawPixmap(Assets.comet, 160, ini_y);
			game.getGraphics().drawPixmap(Assets.sport_bike, 260, ini_y);
			game.getGraphics().drawPixmap(Assets.jet_bike, 360, ini_y);
			game.getGraphics().drawPixmap(Assets.yoshi_bike, 460, ini_y);
		}
		else if(machine_idx == 9)
		{
			game.getGraphics().drawPixmap(Assets.mr_scooty,310 , ini_y);
		}
		else if(machine_idx == 10)
		{
			game.getGraphics().drawPixmap(Assets.the_duke,310 , ini_y);
		}
		else if(machine_idx == 11)
		{
			game.getGraphics().drawPixmap(Assets.master, 310, ini_y);
		}
		
	}
	/**
	 * Character images use a 64-pixel pitch around x 328, so a group of n starts at 328 - 32 * (n
	 * - 1): seven give 136, eight give 104, two give 296, all at y 58. An index with no branch
	 * draws nothing.
	 */
	private void draw_character()
	{
		int ini_y = COMBO_INI_Y + 18;
		if(chara_idx == 0)
		{
			game.getGraphics().drawPixmap(Assets.baby_mario, 136, ini_y);
			game.getGraphics().drawPixmap(Assets.baby_luigi, 200, ini_y);
			game.getGraphics().drawPixmap(Assets.baby_peach, 264, ini_y);
			game.getGraphics().drawPixmap(Assets.baby_daisy, 328, ini_y);
			game.getGraphics().drawPixmap(Assets.baby_rosalina, 392, ini_y);
			game.getGraphics().drawPixmap(Assets.lemmy, 456, ini_y);
			game.getGraphics().drawPixmap(Assets.mii, 520,  ini_y);
		}
		else if(chara_idx == 1)
		{
			game.getGraphics().drawPixmap(Assets.toad, 104, ini_y);
			game.getGraphics().drawPixmap(Assets.koopa_troopa, 168, ini_y);
			game.getGraphics().drawPixmap(Assets.shy_guy, 232, ini_y);
			game.getGraphics().drawPixmap(Assets.lakitu, 296, ini_y);
			game.getGraphics().drawPixmap(Assets.todette, 360, ini_y);
			game.getGraphics().drawPixmap(Assets.larry, 424, ini_y);
			game.getGraphics().drawPixmap(Assets.wendy, 488, ini_y);
			game.getGraphics().drawPixmap(Assets.isabelle, 552,  ini_y);
		}
		else if(chara_idx == 2)
		{
			game.getGraphics().drawPixmap(Assets.cat_peach, 296, ini_y);
			game.getGraphics().drawPixmap(Assets.village_female, 360, ini_y);
		}
		else if(chara_idx == 3)
		{
			game.getGraphics().drawPixmap(Assets.peach, 264, ini_y);
			game.getGraphics().drawPixmap(Assets.daisy, 328, ini_y);
			game.getGraphics().drawPixmap(Assets.yoshi, 392, ini_y);
		}
		else if(chara_idx == 4)
		{
			game.getGraphics().drawPixmap(Assets.tanooki_mario, 296, ini_y);
			game.getGraphics().drawPixmap(Assets.village_male, 360, ini_y);
		}
		else if(chara_idx == 5)
		{
			game.getGraphics().drawPixmap(Assets.mario, 200, ini_y);
			game.getGraphics().drawPixmap(Assets.luigi, 264, ini_y);
			game.getGraphics().drawPixmap(Assets.iggy, 328, ini_y);
			game.getGraphics().drawPixmap(Assets.ludwig, 392, ini_y);
			game.getGraphics().drawPixmap(Assets.mii, 456,  ini_y);
		}
		else if(chara_idx == 6)
		{
			game.getGraphics().drawPixmap(Assets.donkey_kong, 200, ini_y);
			game.getGraphics().drawPixmap(Assets.waluigi, 264, ini_y);
			game.getGraphics().drawPixmap(Assets.rosalina, 328, ini_y);
			game.getGraphics().drawPixmap(Assets.roy, 392, ini_y);
			game.getGraphics().drawPixmap(Assets.link, 456,  ini_y);
		}
		else if(chara_idx == 7)
		{
			game.getGraphics().drawPixmap(Assets.metal_mario, 296, ini_y);
			game.getGraphics().drawPixmap(Assets.pink_gold_peach, 360, ini_y);
		}
		else if(chara_idx == 8)
		{
			game.getGraphics().drawPixmap(Assets.bowser, 200, ini_y);						
			game.getGraphics().drawPixmap(Assets.wario, 264, ini_y);
			game.getGraphics().drawPixmap(Assets.morton, 328, ini_y);
			game.getGraphics().drawPixmap(Assets.drybowser, 392, ini_y);
			game.getGraphics().drawPixmap(Assets.mii, 456,  ini_y);
		}
		
	}

	/**
	 * Bar length is curVal * 400 / 600 in integer math, so 600 fills the 400-pixel frame and 450
	 * gives 180000 / 600 = 300. Multiplying first keeps precision, whereas 450 / 600 alone would
	 * be 0; values above 600 extend past the frame.
	 */
	private void drawGraphContents(int x, int y)
	{
		// Four red speed bars in consecutive 30-pixel rows from y.
		graph.drawRect(x,y               ,s_g_curVal * 400 / 600,GRAPH_HEIGHT,COLOR_RED,Style.FILL);
		graph.drawRect(x,y+(GRAPH_HEIGHT)     ,s_w_curVal * 400 / 600,GRAPH_HEIGHT,COLOR_RED,Style.FILL);
		graph.drawRect(x,y+(2*GRAPH_HEIGHT)   ,s_a_curVal * 400 / 600,GRAPH_HEIGHT,COLOR_RED,Style.FILL);
		graph.drawRect(x,y+(3*GRAPH_HEIGHT)   ,s_ag_curVal * 400 / 600,GRAPH_HEIGHT,COLOR_RED,Style.FILL);

		// Handling bars start six rows plus 10 pixels below y, matching the second drawGraph
		// origin.
		graph.drawRect(x,y+(6 * GRAPH_HEIGHT)+10               ,h_g_curVal * 400 / 600,GRAPH_HEIGHT,COLOR_BLUE,Style.FILL);
		graph.drawRect(x,y+(6 * GRAPH_HEIGHT)+10+(GRAPH_HEIGHT)     ,h_w_curVal * 400 / 600,GRAPH_HEIGHT,COLOR_BLUE,Style.FILL);
		graph.drawRect(x,y+(6 * GRAPH_HEIGHT)+10+(2*GRAPH_HEIGHT)   ,h_a_curVal * 400 / 600,GRAPH_HEIGHT,COLOR_BLUE,Style.FILL);
		graph.drawRect(x,y+(6 * GRAPH_HEIGHT)+10+(3*GRAPH_HEIGHT)   ,h_ag_curVal * 400 / 600,GRAPH_HEIGHT,COLOR_BLUE,Style.FILL);

		// Others bars start twelve rows plus 20 pixels below y, matching the third drawGraph
		// origin.
		graph.drawRect(x,y+(12 * GRAPH_HEIGHT)+20               ,accelerate_curVal * 400 / 600,GRAPH_HEIGHT,COLOR_GREEN,Style.FILL);
		graph.drawRect(x,y+(12 * GRAPH_HEIGHT)+20+(GRAPH_HEIGHT)     ,weight_curVal * 400 / 600,GRAPH_HEIGHT,COLOR_GREEN,Style.FILL);
		graph.drawRect(x,y+(12 * GRAPH_HEIGHT)+20+(2*GRAPH_HEIGHT)   ,traction_curVal * 400 / 600,GRAPH_HEIGHT,COLOR_GREEN,Style.FILL);
		graph.drawRect(x,y+(12 * GRAPH_HEIGHT)+20+(3*GRAPH_HEIGHT)   ,miniTurbo_curVal * 400 / 600,GRAPH_HEIGHT,COLOR_GREEN,Style.FILL);

	}
	/**
	 * Draws four stacked 400 by 30 outlined cells and five vertical dividers that split the width
	 * into sixths, one division per 100 units of the 600-unit scale used by drawGraphContents.
	 */
	private void drawGraph(int x, int y)
	{
		graph.drawRect(x,y               ,400,GRAPH_HEIGHT,COLOR_WHITE,Style.STROKE);
		graph.drawRect(x,y+(GRAPH_HEIGHT)     ,400,GRAPH_HEIGHT,COLOR_WHITE,Style.STROKE);
		graph.drawRect(x,y+(2*GRAPH_HEIGHT)   ,400,GRAPH_HEIGHT,COLOR_WHITE,Style.STROKE);
		graph.drawRect(x,y+(3*GRAPH_HEIGHT)   ,400,GRAPH_HEIGHT,COLOR_WHITE,Style.STROKE);

		// Dividers fall 67, 133, 200, 266 and 333 pixels right of x, each spanning the four rows
		// (120 pixels); the later ones come from k * 400 / 6 in integer math, e.g. 2 * 400 / 6 =
		// 800 / 6 = 133.
		graph.drawLine(67+x, y,67+x, y+GRAPH_HEIGHT*4, COLOR_WHITE, 2);
		graph.drawLine((2 * 400 / 6)+x, y,(2 * 400 / 6)+x, y+GRAPH_HEIGHT*4, COLOR_WHITE, 2);
		graph.drawLine((3 * 400 / 6)+x, y,(3 * 400 / 6)+x, y+GRAPH_HEIGHT*4, COLOR_WHITE, 2);
		graph.drawLine((4 * 400 / 6)+x, y,(4 * 400 / 6)+x, y+GRAPH_HEIGHT*4, COLOR_WHITE, 2);
		graph.drawLine((5 * 400 / 6)+x,y, (5 * 400 / 6)+x,y+GRAPH_HEIGHT*4, COLOR_WHITE, 2);
	}

	/**
	 * Nothing is saved or released on pause, resume or dispose; selections and bar values live
	 * only in this object's fields.
	 */
	@Override
	public void pause() 
	{

	}

	@Override
	public void resume() 
	{

	}

	@Override
	public void dispose() 
	{

	}

	// 点が範囲内かの判断をする関数
	// TouchEvent: タッチイベント  x,y: 点の座標  width,height: 範囲の幅と高さ
	private boolean inBounds(TouchEvent event, int x, int y, int width, int height)
	{
		// Vertical scale is 1280 divided by the view's real height, e.g. 1280 / 1920 = 0.667; it
		// is stored on the input with the horizontal scale unchanged, on every call.
		float scale_y = 1280f/game.getRenderView().getViewHeight();

		game.getInput().setScale(game.getInput().getScaleX(), scale_y);

		// All four comparisons are strict and the far edges are trimmed by one more pixel, so for
		// the box at x 620 and width 100 only 620 < x < 719 counts; touches exactly on a border
		// miss.
		if (event.x > x && event.x < x + width - 1 && event.y > y && event.y < y + height - 1)
			return true;
		else
			return false;
	}
}
