/*
 * Pairs int arrays of attribute ids with index constants that give the position of one attribute
 * inside one array. The same attribute sits at different positions in different arrays, so an
 * index constant is only valid with the array named in its own prefix. Inserting or removing an
 * array entry shifts the later positions, and every index constant for that array must then be
 * updated.
 */
package unnamed;

/**
 * Attribute arrays, each named after its last attribute id in hex. Each index
 * constant is named after its array and the attribute id it points at.
 */
public final class StyleableAttrs {

    /**
     * These indices belong to ATTRS_7F01000B, which is declared at the end of the class.
     * Compile-time int constants do not depend on declaration order, so this placement is
     * harmless.
     */
    public static final int ATTRS_7F01000B_7F010007 = 0;

    public static final int ATTRS_7F01000B_7F01000A = 3;

    public static final int ATTRS_7F01000B_7F010008 = 1;

    public static final int ATTRS_7F01000B_7F010009 = 2;

    public static final int ATTRS_7F01000B_7F01000B = 4;

    /**
     * Has seven entries. The seven index constants that follow cover positions 0 to 6 exactly
     * once; for example, ATTRS_7F01002F_7F01002F = 6 is the last entry.
     */
    public static final int[] ATTRS_7F01002F = { 16842901, 16842904, 2130772011, 2130772012, 2130772013, 2130772014,
            2130772015 };

    public static final int ATTRS_7F01002F_01010098 = 1;

    public static final int ATTRS_7F01002F_01010095 = 0;

    public static final int ATTRS_7F01002F_7F01002B = 2;

    public static final int ATTRS_7F01002F_7F01002D = 4;

    public static final int ATTRS_7F01002F_7F01002C = 3;

    public static final int ATTRS_7F01002F_7F01002F = 6;

    public static final int ATTRS_7F01002F_7F01002E = 5;

    /**
     * Has fifteen entries, at positions 0 to 14. Three of its index constants (positions 3, 13 and
     * 14) are declared after ATTRS_7F01001A below.
     */
    public static final int[] ATTRS_7F010027 = { 16842901, 16842904, 16842964, 2130771987, 2130771997, 2130771998,
            2130771999, 2130772000, 2130772001, 2130772002, 2130772003, 2130772004, 2130772005, 2130772006,
            2130772007 };

    /**
     * The same attribute suffix 010100D4 is index 2 here but index 1 in ATTRS_7F01001A and index 0
     * in ATTRS_7F01002A and ATTRS_7F01001C.
     */
    public static final int ATTRS_7F010027_010100D4 = 2;

    public static final int ATTRS_7F010027_01010098 = 1;

    public static final int ATTRS_7F010027_01010095 = 0;

    public static final int ATTRS_7F010027_7F01001D = 4;

    public static final int ATTRS_7F010027_7F01001E = 5;

    public static final int ATTRS_7F010027_7F010021 = 8;

    public static final int ATTRS_7F010027_7F010020 = 7;

    public static final int ATTRS_7F010027_7F010022 = 9;

    public static final int ATTRS_7F010027_7F01001F = 6;

    public static final int ATTRS_7F010027_7F010023 = 10;

    public static final int ATTRS_7F010027_7F010024 = 11;

    public static final int ATTRS_7F010027_7F010025 = 12;

    /**
     * Has nine entries, at positions 0 to 8. The // inside the initializer is only a line comment,
     * and its index constants appear further down.
     */
    public static final int[] ATTRS_7F01001A = { 16842948, 16842964, //
            2130771986, 2130771988, 2130771990, 2130771991, 2130771992, 2130771993, 2130771994 };

    /**
     * Belongs to ATTRS_7F010027 despite its placement, pointing at that array's fourth entry.
     */
    public static final int ATTRS_7F010027_7F010013 = 3;

    public static final int ATTRS_7F010027_7F010026 = 13;

    public static final int ATTRS_7F010027_7F010027 = 14;

    /**
     * Has five entries. The trailing comma is legal in a Java array initializer and adds no
     * element.
     */
    public static final int[] ATTRS_7F01002A = { 16842964, 2130771987, 2130772008, 2130772009, 2130772010, };

    public static final int ATTRS_7F01002A_010100D4 = 0;

    public static final int ATTRS_7F01002A_7F010029 = 3;

    public static final int ATTRS_7F01002A_7F01002A = 4;

    public static final int ATTRS_7F01002A_7F010028 = 2;

    public static final int ATTRS_7F01002A_7F010013 = 1;

    /**
     * Has six entries. The trailing comma adds no element, so the index constants below run from 0
     * to 5.
     */
    public static final int[] ATTRS_7F010011 = { 2130771980, 2130771981, 2130771982, 2130771983, 2130771984,
            2130771985, };

    public static final int ATTRS_7F010011_7F01000C = 0;

    public static final int ATTRS_7F010011_7F01000D = 1;

    public static final int ATTRS_7F010011_7F01000E = 2;

    public static final int ATTRS_7F010011_7F010010 = 4;

    public static final int ATTRS_7F010011_7F01000F = 3;

    public static final int ATTRS_7F010011_7F010011 = 5;

    /**
     * From here down to ATTRS_7F01001A_7F010014 the index constants belong to ATTRS_7F01001A and
     * cover positions 0 to 8.
     */
    public static final int ATTRS_7F01001A_010100D4 = 1;

    public static final int ATTRS_7F01001A_010100C4 = 0;

    public static final int ATTRS_7F01001A_7F010012 = 2;

    public static final int ATTRS_7F01001A_7F010016 = 4;

    public static final int ATTRS_7F01001A_7F010017 = 5;

    public static final int ATTRS_7F01001A_7F010018 = 6;

    public static final int ATTRS_7F01001A_7F010019 = 7;

    public static final int ATTRS_7F01001A_7F01001A = 8;

    public static final int ATTRS_7F01001A_7F010014 = 3;

    /**
     * Has seven entries despite the blank line inside the initializer, so its index constants run
     * from 0 to 6.
     */
    public static final int[] ATTRS_7F01001C = { 16842964, 2130771986, 2130771987, 2130771988, 2130771989, 2130771995,

    2130771996 };

    public static final int ATTRS_7F01001C_010100D4 = 0;

    public static final int ATTRS_7F01001C_7F010012 = 1;

    public static final int ATTRS_7F01001C_7F01001C = 6;

    public static final int ATTRS_7F01001C_7F01001B = 5;

    public static final int ATTRS_7F01001C_7F010013 = 2;

    public static final int ATTRS_7F01001C_7F010014 = 3;

    public static final int ATTRS_7F01001C_7F010015 = 4;

    /**
     * Has six entries, at positions 0 to 5, matched by the six index constants below.
     */
    public static final int[] ATTRS_7F010005 = { 2130771968, 2130771969, 2130771970, 2130771971, 2130771972,
            2130771973 };

    public static final int ATTRS_7F010005_7F010001 = 1;

    public static final int ATTRS_7F010005_7F010000 = 0;

    public static final int ATTRS_7F010005_7F010004 = 4;

    public static final int ATTRS_7F010005_7F010002 = 2;

    public static final int ATTRS_7F010005_7F010003 = 3;

    public static final int ATTRS_7F010005_7F010005 = 5;

    /**
     * Has five entries, matching the indices 0 to 4 declared at the top of the class.
     */
    public static final int[] ATTRS_7F01000B = { 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, };
}
