/*
 * Plain mutable record of one named entry's stats, each stored as an int; the constructor takes
 * them in field order. Because values are scaled by 100, a displayed 2.75 is held as 275, so no
 * floating point is needed.
 */
package ralvira.mk8_customizechecker;

// 1クラス分のステータス(ゲームの表示値の100倍)
public class Data
{
	public String name;
	public int s_ground;
	public int s_water;
	public int s_air;
	public int s_antiG;
	public int h_ground;
	public int h_water;
	public int h_air;
	public int h_antiG;
	public int acce;
	public int weight;
	public int traction;
	public int miniturbo;

	public Data(String name, int s_ground, int s_water, int s_air, int s_antiG,
			int h_ground, int h_water, int h_air, int h_antiG,
			int acce, int weight, int traction, int miniturbo)
	{
		this.name = name;
		this.s_ground = s_ground;
		this.s_water = s_water;
		this.s_air = s_air;
		this.s_antiG = s_antiG;
		this.h_ground = h_ground;
		this.h_water = h_water;
		this.h_air = h_air;
		this.h_antiG = h_antiG;
		this.acce = acce;
		this.weight = weight;
		this.traction = traction;
		this.miniturbo = miniturbo;
	}
}
