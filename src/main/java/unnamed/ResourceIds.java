/*
 * Holds view id constants as public static final ints. Each one is a compile-time constant, so
 * javac copies its value into every class that reads it. A changed value therefore takes effect in
 * those classes only after they are recompiled.
 */
package unnamed;

/**
 * View ids, each named after its resource id in hex.
 */
public final class ResourceIds {

    /**
     * The declarations are not sorted by value, so find a constant by its name rather than by its
     * position in the file.
     */
    public static final int ID_7F0A004C = 2131361868;

    public static final int ID_7F0A0064 = 2131361892;

    public static final int ID_7F0A0067 = 2131361895;

    public static final int ID_7F0A0054 = 2131361876;

    public static final int ID_7F0A0055 = 2131361877;

    public static final int ID_7F0A005A = 2131361882;

    public static final int ID_7F0A0058 = 2131361880;

    public static final int ID_7F0A0059 = 2131361881;

    public static final int ID_7F0A0066 = 2131361894;

    public static final int ID_7F0A005C = 2131361884;

    public static final int ID_7F0A005D = 2131361885;

    public static final int ID_7F0A0068 = 2131361896;

    public static final int ID_7F0A0069 = 2131361897;

    public static final int ID_7F0A0057 = 2131361879;

    public static final int ID_7F0A0056 = 2131361878;

    public static final int ID_7F0A005B = 2131361883;

    public static final int ID_7F0A005E = 2131361886;

    public static final int ID_7F0A0063 = 2131361891;

    public static final int ID_7F0A0053 = 2131361875;

    public static final int ID_7F0A0004 = 2131361796;

    public static final int ID_7F0A0003 = 2131361795;

    public static final int ID_7F0A006A = 2131361898;

    public static final int ID_7F0A0091 = 2131361937;

    public static final int ID_7F0A0094 = 2131361940;

    public static final int ID_7F0A0092 = 2131361938;

    public static final int ID_7F0A0093 = 2131361939;

    public static final int ID_7F0A0070 = 2131361904;

    public static final int ID_7F0A006F = 2131361903;

    public static final int ID_7F0A004F = 2131361871;

    public static final int ID_7F0A0014 = 2131361812;

    public static final int ID_7F0A0020 = 2131361824;

    public static final int ID_7F0A0071 = 2131361905;

    public static final int ID_7F0A004E = 2131361870;

    public static final int ID_7F0A0036 = 2131361846;

    public static final int ID_7F0A0088 = 2131361928;

    public static final int ID_7F0A0087 = 2131361927;

    public static final int ID_7F0A0086 = 2131361926;

    public static final int ID_7F0A003B = 2131361851;

    public static final int ID_7F0A007D = 2131361917;

    public static final int ID_7F0A007B = 2131361915;

    public static final int ID_7F0A0043 = 2131361859;

    public static final int ID_7F0A0090 = 2131361936;

    public static final int ID_7F0A0022 = 2131361826;

    public static final int ID_7F0A0037 = 2131361847;

    public static final int ID_7F0A0018 = 2131361816;

    public static final int ID_7F0A001B = 2131361819;

    public static final int ID_7F0A0065 = 2131361893;

    public static final int ID_7F0A008D = 2131361933;

    public static final int ID_7F0A0042 = 2131361858;

    public static final int ID_7F0A0052 = 2131361874;

    public static final int ID_7F0A0033 = 2131361843;

    public static final int ID_7F0A008A = 2131361930;

    public static final int ID_7F0A0029 = 2131361833;

    public static final int ID_7F0A008E = 2131361934;

    public static final int ID_7F0A001E = 2131361822;

    public static final int ID_7F0A003E = 2131361854;

    public static final int ID_7F0A001A = 2131361818;

    public static final int ID_7F0A0095 = 2131361941;

    public static final int ID_7F0A000A = 2131361802;

    public static final int ID_7F0A000E = 2131361806;

    public static final int ID_7F0A001D = 2131361821;

    public static final int ID_7F0A0079 = 2131361913;

    public static final int ID_7F0A0016 = 2131361814;

    public static final int ID_7F0A002D = 2131361837;

    public static final int ID_7F0A008C = 2131361932;

    public static final int ID_7F0A006D = 2131361901;

    public static final int ID_7F0A0001 = 2131361793;

    public static final int ID_7F0A0021 = 2131361825;

    public static final int ID_7F0A001C = 2131361820;

    public static final int ID_7F0A0013 = 2131361811;

    public static final int ID_7F0A0024 = 2131361828;

    public static final int ID_7F0A0012 = 2131361810;

    public static final int ID_7F0A004D = 2131361869;

    public static final int ID_7F0A0032 = 2131361842;

    public static final int ID_7F0A0045 = 2131361861;

    public static final int ID_7F0A0046 = 2131361862;

    public static final int ID_7F0A0044 = 2131361860;

    public static final int ID_7F0A000F = 2131361807;

    public static final int ID_7F0A0010 = 2131361808;

    public static final int ID_7F0A0019 = 2131361817;

    public static final int ID_7F0A0072 = 2131361906;

    public static final int ID_7F0A006C = 2131361900;

    public static final int ID_7F0A0076 = 2131361910;

    public static final int ID_7F0A008F = 2131361935;

    public static final int ID_7F0A0038 = 2131361848;

    public static final int ID_7F0A0075 = 2131361909;

    public static final int ID_7F0A006B = 2131361899;

    public static final int ID_7F0A003C = 2131361852;

    public static final int ID_7F0A007C = 2131361916;

    public static final int ID_7F0A0035 = 2131361845;

    public static final int ID_7F0A0089 = 2131361929;

    public static final int ID_7F0A0041 = 2131361857;

    public static final int ID_7F0A0028 = 2131361832;

    public static final int ID_7F0A0074 = 2131361908;

    public static final int ID_7F0A001F = 2131361823;

    public static final int ID_7F0A002A = 2131361834;

    public static final int ID_7F0A003D = 2131361853;

    public static final int ID_7F0A007E = 2131361918;

    public static final int ID_7F0A0051 = 2131361873;

    public static final int ID_7F0A0050 = 2131361872;

    public static final int ID_7F0A0015 = 2131361813;

    public static final int ID_7F0A002B = 2131361835;

    public static final int ID_7F0A0023 = 2131361827;

    public static final int ID_7F0A000C = 2131361804;

    public static final int ID_7F0A007A = 2131361914;

    public static final int ID_7F0A000D = 2131361805;

    public static final int ID_7F0A0082 = 2131361922;

    public static final int ID_7F0A0081 = 2131361921;

    public static final int ID_7F0A0085 = 2131361925;

    public static final int ID_7F0A0083 = 2131361923;

    public static final int ID_7F0A0080 = 2131361920;

    public static final int ID_7F0A002E = 2131361838;

    public static final int ID_7F0A002F = 2131361839;

    public static final int ID_7F0A0030 = 2131361840;

    public static final int ID_7F0A0031 = 2131361841;

    public static final int ID_7F0A0026 = 2131361830;

    public static final int ID_7F0A0027 = 2131361831;

    public static final int ID_7F0A004A = 2131361866;

    public static final int ID_7F0A003A = 2131361850;

    public static final int ID_7F0A0040 = 2131361856;

    public static final int ID_7F0A0005 = 2131361797;

    public static final int ID_7F0A0011 = 2131361809;

    public static final int ID_7F0A007F = 2131361919;

    public static final int ID_7F0A002C = 2131361836;

    public static final int ID_7F0A0008 = 2131361800;

    public static final int ID_7F0A0009 = 2131361801;

    public static final int ID_7F0A0017 = 2131361815;

    public static final int ID_7F0A0002 = 2131361794;

    public static final int ID_7F0A000B = 2131361803;

    public static final int ID_7F0A0084 = 2131361924;

    public static final int ID_7F0A0061 = 2131361889;

    public static final int ID_7F0A0062 = 2131361890;

    public static final int ID_7F0A0073 = 2131361907;

    public static final int ID_7F0A0000 = 2131361792;

    public static final int ID_7F0A003F = 2131361855;

    public static final int ID_7F0A004B = 2131361867;

    public static final int ID_7F0A0039 = 2131361849;

    public static final int ID_7F0A006E = 2131361902;

    public static final int ID_7F0A0007 = 2131361799;

    public static final int ID_7F0A008B = 2131361931;

    public static final int ID_7F0A005F = 2131361887;

    public static final int ID_7F0A0060 = 2131361888;

    public static final int ID_7F0A0006 = 2131361798;

    public static final int ID_7F0A0025 = 2131361829;

    public static final int ID_7F0A0049 = 2131361865;

    public static final int ID_7F0A0047 = 2131361863;

    public static final int ID_7F0A0034 = 2131361844;

    public static final int ID_7F0A0048 = 2131361864;

    public static final int ID_7F0A0077 = 2131361911;

    public static final int ID_7F0A0078 = 2131361912;
}
