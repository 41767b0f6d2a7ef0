/*
 * Holds fixed lookup tables of Android resource ids, string keys and prize amounts that callers
 * read by position. The item tables are nine rows by five columns, with rows named goggles, watch,
 * bike, ring, car, boat, house, plane and island, so one [row][column] pair picks the matching
 * image, style name, key, name id and prize across all of them. The theme tables hold eight
 * entries per row or per language, in the order ocean, country, cave, mountain, city, safari,
 * tropical, glacier. The scratch-image rows and the theme-prize rows both have ten slots, and the
 * last slot is the no-prize case. No index is checked here, so a row or column outside these sizes
 * throws ArrayIndexOutOfBoundsException. The final modifier fixes only the references, so a write
 * into any array, or into its alias at the end, is seen by every reader.
 */
package app.scale;

import com.dorlario.chinesepoker.R;

/**
 * Every table is static, so callers read it through the class name and never need an instance.
 */
public abstract class AssetTables {
	/**
	 * Drawable ids laid out as [item row][variant column]. Row r matches row r of styleNameIds,
	 * itemNames, itemNameIds and prizeAmounts, and column c holds the drawable with suffix c+1, so
	 * [2][0] is iv_bike_1_ls.
	 */
	public static final int[][] itemImageIds = {
			{R.drawable.iv_goggles_1_ls,   R.drawable.iv_goggles_2_ls,   R.drawable.iv_goggles_3_ls,   R.drawable.iv_goggles_4_ls,   R.drawable.iv_goggles_5_ls  },
			{R.drawable.iv_watch_1_ls,     R.drawable.iv_watch_2_ls,     R.drawable.iv_watch_3_ls,     R.drawable.iv_watch_4_ls,     R.drawable.iv_watch_5_ls    },
			{R.drawable.iv_bike_1_ls,      R.drawable.iv_bike_2_ls,      R.drawable.iv_bike_3_ls,      R.drawable.iv_bike_4_ls,      R.drawable.iv_bike_5_ls     },
			{R.drawable.iv_ring_1_ls,      R.drawable.iv_ring_2_ls,      R.drawable.iv_ring_3_ls,      R.drawable.iv_ring_4_ls,      R.drawable.iv_ring_5_ls     },
			{R.drawable.iv_car_1_ls,       R.drawable.iv_car_2_ls,       R.drawable.iv_car_3_ls,       R.drawable.iv_car_4_ls,       R.drawable.iv_car_5_ls      },
			{R.drawable.iv_boat_1_ls,      R.drawable.iv_boat_2_ls,      R.drawable.iv_boat_3_ls,      R.drawable.iv_boat_4_ls,      R.drawable.iv_boat_5_ls     },
			{R.drawable.iv_house_1_ls,     R.drawable.iv_house_2_ls,     R.drawable.iv_house_3_ls,     R.drawable.iv_house_4_ls,     R.drawable.iv_house_5_ls    },
			{R.drawable.iv_plane_1_ls,     R.drawable.iv_plane_2_ls,     R.drawable.iv_plane_3_ls,     R.drawable.iv_plane_4_ls,     R.drawable.iv_plane_5_ls    },
			{R.drawable.iv_island_1_ls,    R.drawable.iv_island_2_ls,    R.drawable.iv_island_3_ls,    R.drawable.iv_island_4_ls,    R.drawable.iv_island_5_ls   },
			};
	/**
	 * Style label string ids in the same grid as itemImageIds, so [1][3] is CHRONOGRAPH and goes
	 * with iv_watch_4_ls at itemImageIds[1][3].
	 */
	public static final int[][] styleNameIds = {
			{R.string.AVIATOR,    R.string.ROUND,       R.string.HEXAGONAL,    R.string.SQUARE,       R.string.CAT_EYE      },
			{R.string.ANALOGUE,   R.string.DIGITAL,     R.string.SMART,        R.string.CHRONOGRAPH,  R.string.HYBRID       },
			{R.string.STANDARD,   R.string.CHOPPER,     R.string.DIRT,         R.string.SPORT,        R.string.BOBBER       },
			{R.string.PENDANT,    R.string.CHOKER,      R.string.MALA,         R.string.RING,         R.string.NECKLACE     },
			{R.string.SUPERMINI,  R.string.OFF_ROAD,    R.string.CONVERTIBLE,  R.string.SPORTS,       R.string.RACING       },
			{R.string.SAILBOAT,   R.string.YACHT,       R.string.SUBMARINE,    R.string.FERRY,        R.string.CRUISE       },
			{R.string.PENTHOUSE,  R.string.BUNGALOW,    R.string.FARMHOUSE,    R.string.VILLA,        R.string.PALACE       },
			{R.string.HELICOPTER, R.string.PISTON,      R.string.CARGO,        R.string.JET_PLANE,    R.string.AIRPLANE     },
			{R.string.TROPICAL,   R.string.FAIRY,       R.string.LAKE,         R.string.PLATEAU,      R.string.ICE_ISLAND   },
			};
	/**
	 * Plain string keys rather than resource ids, spelled as the row's kind, an underscore and the
	 * column plus one; for example itemNames[4][2] is car_3.
	 */
	public static final String[][] itemNames = {
			{  "goggles_1"                              ,"goggles_2"                              ,"goggles_3"                              ,"goggles_4"                              ,"goggles_5"                 },
			{  "watch_1"	                              ,"watch_2"	                              ,"watch_3"	                              ,"watch_4"	                              ,"watch_5"		               },
			{  "bike_1"                                 ,"bike_2"                                 ,"bike_3"                                 ,"bike_4"                                 ,"bike_5"                    },
			{  "ring_1"                                ,"ring_2"                                ,"ring_3"                                 ,"ring_4"                                 ,"ring_5"                   },
			{  "car_1"                                 ,"car_2"                                 ,"car_3"                                 ,"car_4"                                 ,"car_5"                   },
			{  "boat_1"                                 ,"boat_2"                                 ,"boat_3"                                 ,"boat_4"                                 ,"boat_5"                    },
			{  "house_1"                               ,"house_2"                               ,"house_3"                                ,"house_4"                               ,"house_5"                  },
			{  "plane_1"                               ,"plane_2"                               ,"plane_3"                                ,"plane_4"                               ,"plane_5"                  },
			{  "island_1"                              ,"island_2"                              ,"island_3"                               ,"island_4"                                ,"island_5"                 },
			};
	/**
	 * Name string ids in the same grid. Within a row the id is repeated across the columns, and
	 * some cells, including all of rows 3, 5, 6 and 7, hold R.string.blank instead of a kind name
	 * id.
	 */
	public static final int[][] itemNameIds = {
			{   R.string.goggleName	                   , R.string.goggleName	                 , R.string.goggleName	                 ,R.string.goggleName	                        ,R.string.goggleName	              },
			{   R.string.watchName	                  , R.string.watchName	                  , R.string.watchName	                  ,R.string.watchName	                         ,R.string.watchName		            },
			{   R.string.bikeName	                   , R.string.bikeName	                  , R.string.bikeName	                  , R.string.bikeName	                         ,R.string.bikeName		            },
			{   R.string.blank	                   , R.string.blank		                  , R.string.blank	                   ,R.string.blank		                         , R.string.blank	               },
			{   R.string.carName	                   , R.string.carName	                  , R.string.carName	                  , R.string.carName	                         ,R.string.carName		            },
			{   R.string.blank	                   , R.string.blank		                   , R.string.blank	                    ,R.string.blank		                            ,R.string.blank	    			},
			{   R.string.blank	                   , R.string.blank		                      ,R.string.blank	    				        ,R.string.blank	                            ,R.string.blank	    				},
			{   R.string.blank	                   , R.string.blank		                      ,R.string.blank	    				        ,R.string.blank	                            ,R.string.blank	    				},
			{   R.string.islandName	                 ,R.string.islandName	                  ,R.string.islandName	                    ,R.string.islandName	                      ,R.string.blank	             },
			};
	/**
	 * Amounts in the same 9 by 5 grid as the item tables, and every row rises from left to right.
	 * Row 0, for example, runs 10000, 25000, 50000, 75000, 100000, so within a row a higher column
	 * never gives a smaller amount. They are stored as long: the largest entry, 50000000, fits in
	 * an int, but a total of 43 such entries would pass the int limit of 2147483647.
	 */
	public static final long[][] prizeAmounts = {
			{    10000,     25000,   50000,   75000,     100000,  },
			{    50000,    100000,  150000,  200000,     250000,  },
			{   100000,    200000,  300000,  400000,     500000,  },
			{   100000,    250000,  500000,  750000,    1000000,  },
			{   250000,    500000,  750000, 1000000,    2500000,  },
			{   500000,   1000000, 1500000, 2000000,    2500000,  },
			{  1000000,   2000000, 3000000, 4000000,    5000000,  },
			{  2500000,   5000000, 7500000,10000000,   12500000,  },
			{ 10000000,  20000000,30000000,40000000,   50000000,  },
			};

	// per theme: nine prize images followed by the "better luck" image
	public static final int[][] themeScratchImageIds = {
			{R.drawable.mi_iv_ocean_1, R.drawable.mi_iv_ocean_2, R.drawable.mi_iv_ocean_3, R.drawable.mi_iv_ocean_4, R.drawable.mi_iv_ocean_5, R.drawable.mi_iv_ocean_6, R.drawable.mi_iv_ocean_7, R.drawable.mi_iv_ocean_8, R.drawable.mi_iv_ocean_9, R.drawable.mi_sc_iv_better_luck},
			{R.drawable.mi_iv_country_1, R.drawable.mi_iv_country_2, R.drawable.mi_iv_country_3, R.drawable.mi_iv_country_4, R.drawable.mi_iv_country_5, R.drawable.mi_iv_country_6, R.drawable.mi_iv_country_7, R.drawable.mi_iv_country_8, R.drawable.mi_iv_country_9, R.drawable.mi_sc_iv_better_luck},
			{R.drawable.mi_iv_cave_1, R.drawable.mi_iv_cave_2, R.drawable.mi_iv_cave_3, R.drawable.mi_iv_cave_4, R.drawable.mi_iv_cave_5, R.drawable.mi_iv_cave_6, R.drawable.mi_iv_cave_7, R.drawable.mi_iv_cave_8, R.drawable.mi_iv_cave_9, R.drawable.mi_sc_iv_better_luck},
			{R.drawable.mi_iv_mountain_1, R.drawable.mi_iv_mountain_2, R.drawable.mi_iv_mountain_3, R.drawable.mi_iv_mountain_4, R.drawable.mi_iv_mountain_5, R.drawable.mi_iv_mountain_6, R.drawable.mi_iv_mountain_7, R.drawable.mi_iv_mountain_8, R.drawable.mi_iv_mountain_9, R.drawable.mi_sc_iv_better_luck},
			{R.drawable.mi_iv_city_1, R.drawable.mi_iv_city_2, R.drawable.mi_iv_city_3, R.drawable.mi_iv_city_4, R.drawable.mi_iv_city_5, R.drawable.mi_iv_city_6, R.drawable.mi_iv_city_7, R.drawable.mi_iv_city_8, R.drawable.mi_iv_city_9, R.drawable.mi_sc_iv_better_luck},
			{R.drawable.mi_iv_safari_1, R.drawable.mi_iv_safari_2, R.drawable.mi_iv_safari_3, R.drawable.mi_iv_safari_4, R.drawable.mi_iv_safari_5, R.drawable.mi_iv_safari_6, R.drawable.mi_iv_safari_7, R.drawable.mi_iv_safari_8, R.drawable.mi_iv_safari_9, R.drawable.mi_sc_iv_better_luck},
			{R.drawable.mi_iv_tropical_1, R.drawable.mi_iv_tropical_2, R.drawable.mi_iv_tropical_3, R.drawable.mi_iv_tropical_4, R.drawable.mi_iv_tropical_5, R.drawable.mi_iv_tropical_6, R.drawable.mi_iv_tropical_7, R.drawable.mi_iv_tropical_8, R.drawable.mi_iv_tropical_9, R.drawable.mi_sc_iv_better_luck},
			{R.drawable.mi_iv_glacier_1, R.drawable.mi_iv_glacier_2, R.drawable.mi_iv_glacier_3, R.drawable.mi_iv_glacier_4, R.drawable.mi_iv_glacier_5, R.drawable.mi_iv_glacier_6, R.drawable.mi_iv_glacier_7, R.drawable.mi_iv_glacier_8, R.drawable.mi_iv_glacier_9, R.drawable.mi_sc_iv_better_luck},
			};
	/**
	 * One background drawable per theme, in the same order as the rows of themeScratchImageIds, so
	 * a single theme index t picks both themeScratchImageIds[t] and themeBackgroundIds[t]. Only
	 * indexes 0 to 7 exist.
	 */
	public static final int[] themeBackgroundIds = {
			R.drawable.mi_iv_ocean_bg, R.drawable.mi_iv_country_bg, R.drawable.mi_iv_cave_bg, R.drawable.mi_iv_mountain_bg, R.drawable.mi_iv_city_bg, R.drawable.mi_iv_safari_bg, R.drawable.mi_iv_tropical_bg, R.drawable.mi_iv_glacier_bg,
			};
	/**
	 * Box drawable per theme, read with the same theme index t as the background table.
	 */
	public static final int[] themeBoxIds = {
			R.drawable.mi_iv_ocean_box, R.drawable.mi_iv_country_box, R.drawable.mi_iv_cave_box, R.drawable.mi_iv_mountain_box, R.drawable.mi_iv_city_box, R.drawable.mi_iv_safari_box, R.drawable.mi_iv_tropical_box, R.drawable.mi_iv_glacier_box,
			};
	/**
	 * Selected-state drawable per theme. It lines up by index with themeDeselectedIds, so a
	 * theme's index is enough to swap its look between the two states.
	 */
	public static final int[] themeSelectedIds = {
			R.drawable.mi_iv_ocean_select, R.drawable.mi_iv_country_select, R.drawable.mi_iv_cave_select, R.drawable.mi_iv_mountain_select, R.drawable.mi_iv_city_select, R.drawable.mi_iv_safari_select, R.drawable.mi_iv_tropical_select, R.drawable.mi_iv_glacier_select,
			};
	/**
	 * Deselected-state counterpart of themeSelectedIds, with the same eight theme slots.
	 */
	public static final int[] themeDeselectedIds = {
			R.drawable.mi_iv_ocean_deselect, R.drawable.mi_iv_country_deselect, R.drawable.mi_iv_cave_deselect, R.drawable.mi_iv_mountain_deselect, R.drawable.mi_iv_city_deselect, R.drawable.mi_iv_safari_deselect, R.drawable.mi_iv_tropical_deselect, R.drawable.mi_iv_glacier_deselect,
			};

	/**
	 * Eight click-text drawables, read by position and not by the number in the drawable name.
	 * Index 2 holds var_4 and index 7 holds var_10, and no slot holds a var_3 or var_5 drawable.
	 */
	public static final int[] clickVariantEng = {
			R.drawable.mi_sc_click_var_1_eng, R.drawable.mi_sc_click_var_2_eng, R.drawable.mi_sc_click_var_4_eng, R.drawable.mi_sc_click_var_6_eng, R.drawable.mi_sc_click_var_7_eng, R.drawable.mi_sc_click_var_8_eng, R.drawable.mi_sc_click_var_9_eng, R.drawable.mi_sc_click_var_10_eng,
			};
	/**
	 * Slot i here matches slot i of clickVariantEng: the var numbers in the names, 1, 2, 4, 6, 7,
	 * 8, 9, 10, follow the same order in every language array.
	 */
	public static final int[] clickVariantIndo = {
			R.drawable.mi_sc_click_var_1_indo, R.drawable.mi_sc_click_var_2_indo, R.drawable.mi_sc_click_var_4_indo, R.drawable.mi_sc_click_var_6_indo, R.drawable.mi_sc_click_var_7_indo, R.drawable.mi_sc_click_var_8_eng, R.drawable.mi_sc_click_var_9_indo, R.drawable.mi_sc_click_var_10_indo,
			};
	/**
	 * Same eight var slots in the same order as the other click-text arrays.
	 */
	public static final int[] clickVariantMal = {
			R.drawable.mi_sc_click_var_1_mal, R.drawable.mi_sc_click_var_2_mal, R.drawable.mi_sc_click_var_4_indo, R.drawable.mi_sc_click_var_6_mal, R.drawable.mi_sc_click_var_7_mal, R.drawable.mi_sc_click_var_8_eng, R.drawable.mi_sc_click_var_9_mal, R.drawable.mi_sc_click_var_10_eng,
			};
	/**
	 * Same slot layout as clickVariantEng, so one slot index gives the same variant in every
	 * language.
	 */
	public static final int[] clickVariantThai = {
			R.drawable.mi_sc_click_var_1_thai, R.drawable.mi_sc_click_var_2_thai, R.drawable.mi_sc_click_var_4_thai, R.drawable.mi_sc_click_var_6_thai, R.drawable.mi_sc_click_var_7_thai, R.drawable.mi_sc_click_var_8_thai, R.drawable.mi_sc_click_var_9_thai, R.drawable.mi_sc_click_var_10_thai,
			};
	/**
	 * Same eight var slots in the same order as the other click-text arrays.
	 */
	public static final int[] clickVariantChineseSimplified = {
			R.drawable.mi_sc_click_var_1_ch_si, R.drawable.mi_sc_click_var_2_ch_si, R.drawable.mi_sc_click_var_4_ch_si, R.drawable.mi_sc_click_var_6_ch_si, R.drawable.mi_sc_click_var_7_ch_si, R.drawable.mi_sc_click_var_8_ch_si, R.drawable.mi_sc_click_var_9_ch_si, R.drawable.mi_sc_click_var_10_ch_si,
			};
	/**
	 * Same eight slots; clickTextChineseMixedIds below is another name for this array.
	 */
	public static final int[] clickVariantChineseTraditional = {
			R.drawable.mi_sc_click_var_1_ch_si, R.drawable.mi_sc_click_var_2_ch_td, R.drawable.mi_sc_click_var_4_ch_si, R.drawable.mi_sc_click_var_6_ch_si, R.drawable.mi_sc_click_var_7_ch_td, R.drawable.mi_sc_click_var_8_ch_td, R.drawable.mi_sc_click_var_9_ch_td, R.drawable.mi_sc_click_var_10_ch_td,
			};

	/**
	 * Title drawable per theme for one language, in the theme order of themeBackgroundIds. For
	 * theme index 3, for example, every title array holds a mountain drawable.
	 */
	public static final int[] themeTitleEng = {
			R.drawable.mi_iv_title_ocean_eng, R.drawable.mi_iv_title_country_eng, R.drawable.mi_iv_title_cave_eng, R.drawable.mi_iv_title_mountain_eng, R.drawable.mi_iv_title_city_eng, R.drawable.mi_iv_title_safari_eng, R.drawable.mi_iv_title_tropical_eng, R.drawable.mi_iv_title_glacier_eng,
			};
	/**
	 * Same eight theme slots and order as themeTitleEng.
	 */
	public static final int[] themeTitleIndo = {
			R.drawable.mi_iv_title_ocean_indo, R.drawable.mi_iv_title_country_indo, R.drawable.mi_iv_title_cave_eng, R.drawable.mi_iv_title_mountain_indo, R.drawable.mi_iv_title_city_indo, R.drawable.mi_iv_title_safari_eng, R.drawable.mi_iv_title_tropical_indo, R.drawable.mi_iv_title_glacier_indo,
			};
	/**
	 * Same eight theme slots and order as themeTitleEng.
	 */
	public static final int[] themeTitleMal = {
			R.drawable.mi_iv_title_ocean_mal, R.drawable.mi_iv_title_country_mal, R.drawable.mi_iv_title_cave_mal, R.drawable.mi_iv_title_mountain_mal, R.drawable.mi_iv_title_city_mal, R.drawable.mi_iv_title_safari_eng, R.drawable.mi_iv_title_tropical_mal, R.drawable.mi_iv_title_glacier_indo,
			};
	/**
	 * Same eight theme slots and order as themeTitleEng.
	 */
	public static final int[] themeTitleThai = {
			R.drawable.mi_iv_title_ocean_thai, R.drawable.mi_iv_title_country_thai, R.drawable.mi_iv_title_cave_thai, R.drawable.mi_iv_title_mountain_thai, R.drawable.mi_iv_title_city_thai, R.drawable.mi_iv_title_safari_thai, R.drawable.mi_iv_title_tropical_thai, R.drawable.mi_iv_title_glacier_thai,
			};
	/**
	 * Same eight theme slots and order as themeTitleEng.
	 */
	public static final int[] themeTitleChineseSimplified = {
			R.drawable.mi_iv_title_ocean_ch_si, R.drawable.mi_iv_title_country_ch_si, R.drawable.mi_iv_title_cave_ch_si, R.drawable.mi_iv_title_mountain_ch_si, R.drawable.mi_iv_title_city_ch_si, R.drawable.mi_iv_title_safari_ch_si, R.drawable.mi_iv_title_tropical_ch_si, R.drawable.mi_iv_title_glacier_ch_si,
			};
	/**
	 * Same eight theme slots and order; titleChineseMixedIds below is another name for this array.
	 */
	public static final int[] themeTitleChineseTraditional = {
			R.drawable.mi_iv_title_ocean_ch_si, R.drawable.mi_iv_title_country_ch_td, R.drawable.mi_iv_title_cave_ch_si, R.drawable.mi_iv_title_mountain_ch_si, R.drawable.mi_iv_title_city_ch_td, R.drawable.mi_iv_title_safari_ch_td, R.drawable.mi_iv_title_tropical_ch_td, R.drawable.mi_iv_title_glacier_ch_td,
			};

	/**
	 * Eight rows of ten amounts. Column i lines up with image i of a themeScratchImageIds row, so
	 * the tenth column, 0, goes with the better-luck image. Each row rises from left to right and
	 * ends in column 8 at prizeAmountsLarge[r], and every nonzero entry is above
	 * prizeAmountsSmall[r]. Row 0, for example, runs from 10500 to 20000, between 10000 and 20000.
	 */
	public static final long[][] themePrizeTables = {
			{   10500,   11000,   12500,   13500,   15000,   16500,   17500,   19000,   20000, 0 },
			{   26000,   28000,   31000,   34000,   37500,   41000,   44000,   47000,   50000, 0 },
			{   52500,   56000,   62500,   67500,   75000,   82500,   87500,   94000,  100000, 0 },
			{  105000,  112000,  125000,  135000,  150000,  165000,  175000,  188000,  200000, 0 },
			{  262000,  280000,  312000,  337000,  375000,  412000,  437000,  470000,  500000, 0 },
			{  525000,  560000,  625000,  675000,  750000,  825000,  875000,  940000, 1000000, 0 },
			{  787000,  840000,  937000, 1012000, 1125000, 1237000, 1312000, 1410000, 1500000, 0 },
			{ 1050000, 1120000, 1250000, 1350000, 1500000, 1650000, 1750000, 1880000, 2000000, 0 },
			};

	/**
	 * This is the only abstract member and the reason the class is abstract: it can't be
	 * instantiated, and any subclass must implement refresh(). None of the static tables depend on
	 * it.
	 */
	abstract public void refresh();

	/**
	 * One amount per themePrizeTables row: entry r equals that row's column 8, for example 20000
	 * for row 0 and 2000000 for row 7.
	 */
	public static final long[] prizeAmountsLarge = {
		20000,  50000,   100000,  200000,  500000,  1000000, 1500000, 2000000,
	};
	/**
	 * Each entry is exactly half of prizeAmountsLarge at the same index, for example 10000 against
	 * 20000 and 750000 against 1500000. It sits just below the smallest nonzero amount in the
	 * matching themePrizeTables row, such as 10000 against 10500.
	 */
	public static final long[] prizeAmountsSmall = {
		10000,   25000,   50000,  100000,  250000,   500000,  750000, 1000000,
	};

	// The other names the callers use for the tables above.
	public static final int[][] themeImageIds = themeScratchImageIds;
	/**
	 * Like themeImageIds above, these aliases point at the same array objects, so
	 * themeSelectIds[t] and themeSelectedIds[t] are one slot. They must stay below the tables they
	 * name, because static fields are set in textual order and Java rejects an initializer that
	 * reads a later static field by its simple name.
	 */
	public static final int[] themeSelectIds = themeSelectedIds, themeDeselectIds = themeDeselectedIds;
	/**
	 * Each click-text alias shares its array with the original; clickTextChineseMixedIds is
	 * clickVariantChineseTraditional.
	 */
	public static final int[] clickTextEnglishIds = clickVariantEng, clickTextIndonesianIds = clickVariantIndo, clickTextMalayIds = clickVariantMal,
			clickTextThaiIds = clickVariantThai, clickTextChineseSimplifiedIds = clickVariantChineseSimplified, clickTextChineseMixedIds = clickVariantChineseTraditional;
	/**
	 * The title aliases pair up the same way, and titleChineseMixedIds is
	 * themeTitleChineseTraditional.
	 */
	public static final int[] titleEnglishIds = themeTitleEng, titleIndonesianIds = themeTitleIndo, titleMalayIds = themeTitleMal,
			titleThaiIds = themeTitleThai, titleChineseSimplifiedIds = themeTitleChineseSimplified, titleChineseMixedIds = themeTitleChineseTraditional;
}
