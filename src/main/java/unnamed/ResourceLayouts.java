/*
 * Holds layout id constants as public static final ints. Each one is a compile-time constant, so
 * javac copies its value into every class that reads it. A changed value therefore takes effect in
 * those classes only after they are recompiled.
 */
package unnamed;

/**
 * Layouts, each named after its resource id in hex.
 */
public final class ResourceLayouts {

    /**
     * The declarations are not sorted by value, so find a constant by its name rather than by its
     * position in the file.
     */
    public static final int LAYOUT_7F0B003A = 2131427386;

    public static final int LAYOUT_7F0B003B = 2131427387;

    public static final int LAYOUT_7F0B0013 = 2131427347;

    public static final int LAYOUT_7F0B0028 = 2131427368;

    public static final int LAYOUT_7F0B003E = 2131427390;

    public static final int LAYOUT_7F0B0026 = 2131427366;

    public static final int LAYOUT_7F0B0034 = 2131427380;

    public static final int LAYOUT_7F0B0035 = 2131427381;

    public static final int LAYOUT_7F0B0029 = 2131427369;

    public static final int LAYOUT_7F0B002A = 2131427370;

    public static final int LAYOUT_7F0B0024 = 2131427364;

    public static final int LAYOUT_7F0B0036 = 2131427382;

    public static final int LAYOUT_7F0B0025 = 2131427365;

    public static final int LAYOUT_7F0B0039 = 2131427385;

    public static final int LAYOUT_7F0B0016 = 2131427350;

    public static final int LAYOUT_7F0B003C = 2131427388;

    public static final int LAYOUT_7F0B0023 = 2131427363;

    public static final int LAYOUT_7F0B0006 = 2131427334;

    public static final int LAYOUT_7F0B0032 = 2131427378;

    public static final int LAYOUT_7F0B0030 = 2131427376;

    public static final int LAYOUT_7F0B0017 = 2131427351;

    public static final int LAYOUT_7F0B0008 = 2131427336;

    public static final int LAYOUT_7F0B001B = 2131427355;

    public static final int LAYOUT_7F0B003D = 2131427389;

    public static final int LAYOUT_7F0B0038 = 2131427384;

    public static final int LAYOUT_7F0B0037 = 2131427383;

    public static final int LAYOUT_7F0B0014 = 2131427348;

    public static final int LAYOUT_7F0B0031 = 2131427377;

    public static final int LAYOUT_7F0B001F = 2131427359;

    public static final int LAYOUT_7F0B0020 = 2131427360;

    public static final int LAYOUT_7F0B0021 = 2131427361;

    public static final int LAYOUT_7F0B0009 = 2131427337;

    public static final int LAYOUT_7F0B0027 = 2131427367;

    public static final int LAYOUT_7F0B002F = 2131427375;

    public static final int LAYOUT_7F0B002C = 2131427372;

    public static final int LAYOUT_7F0B002D = 2131427373;

    public static final int LAYOUT_7F0B002B = 2131427371;

    public static final int LAYOUT_7F0B002E = 2131427374;

    public static final int LAYOUT_7F0B0033 = 2131427379;

    public static final int LAYOUT_7F0B0015 = 2131427349;

    public static final int LAYOUT_7F0B0018 = 2131427352;

    public static final int LAYOUT_7F0B0007 = 2131427335;

    public static final int LAYOUT_7F0B0004 = 2131427332;

    public static final int LAYOUT_7F0B000A = 2131427338;

    public static final int LAYOUT_7F0B000C = 2131427340;

    public static final int LAYOUT_7F0B000D = 2131427341;

    public static final int LAYOUT_7F0B003F = 2131427391;

    public static final int LAYOUT_7F0B0022 = 2131427362;

    public static final int LAYOUT_7F0B000B = 2131427339;

    public static final int LAYOUT_7F0B0019 = 2131427353;

    public static final int LAYOUT_7F0B000E = 2131427342;

    public static final int LAYOUT_7F0B0000 = 2131427328;

    public static final int LAYOUT_7F0B0003 = 2131427331;

    public static final int LAYOUT_7F0B0005 = 2131427333;

    public static final int LAYOUT_7F0B001A = 2131427354;

    public static final int LAYOUT_7F0B000F = 2131427343;

    public static final int LAYOUT_7F0B0001 = 2131427329;

    public static final int LAYOUT_7F0B0002 = 2131427330;

    public static final int LAYOUT_7F0B0010 = 2131427344;

    public static final int LAYOUT_7F0B001C = 2131427356;

    public static final int LAYOUT_7F0B001E = 2131427358;

    public static final int LAYOUT_7F0B001D = 2131427357;

    public static final int LAYOUT_7F0B0011 = 2131427345;

    public static final int LAYOUT_7F0B0012 = 2131427346;
}
