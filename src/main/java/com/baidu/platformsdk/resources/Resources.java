/*
 * Holds numeric identifiers as public static int fields, grouped by kind into nested final
 * classes, with no methods or logic; callers read a field such as Resources.Layout.layout_3 and
 * pass the number on. In each nested class except Styleable, all values share their upper 16 bits,
 * e.g. every Color value starts 0x7f06, and no two such classes share them, so values from
 * different classes cannot collide. Declaration order often differs from numeric order, so a name
 * does not reveal its value. Styleable alone links groups: its arrays repeat Attr values as
 * literals and its index constants name positions in those arrays.
 */
package com.baidu.platformsdk.resources;

// Resource identifiers of the platform SDK.
public final class Resources {

    /**
     * Fifteen values spanning 0x7f010000 to 0x7f01000e, each used once with none skipped, declared
     * out of numeric order: attr_10 holds the lowest and attr_7 the highest. Styleable.styleable_1
     * and styleable_3 hold copies of thirteen of these values as literal numbers rather than
     * references to these fields, so changing a value here leaves the arrays as they were until
     * the matching element is edited too; the comments below name the array slot holding each
     * copied value.
     */
    public static final class Attr {
        /**
         * Equals styleable_1[2], the slot named by Styleable.styleable_1_index_3, because that
         * array's first two slots hold values that do not come from Attr.
         */
        public static int attr_1 = 0x7f010006;
        /**
         * Equals styleable_1[4], reached through styleable_1_index_4; slot 3 in between holds
         * attr_8's value, since the array is sorted by value and 0x7f010008 sits below 0x7f01000a.
         */
        public static int attr_2 = 0x7f01000a;
        /**
         * Equals styleable_1[5], reached through styleable_1_index_5.
         */
        public static int attr_3 = 0x7f01000b;
        /**
         * Equals styleable_1[6], reached through styleable_1_index_6.
         */
        public static int attr_4 = 0x7f01000c;
        public static int attr_5 = 0x7f010007;
        /**
         * Equals styleable_1[7], reached through styleable_1_index_7.
         */
        public static int attr_6 = 0x7f01000d;
        /**
         * Equals styleable_1[8], the last slot of that nine-element array, reached through
         * styleable_1_index_8.
         */
        public static int attr_7 = 0x7f01000e;
        /**
         * Equals styleable_1[3]; the constant for that slot is styleable_1_index_9, not a constant
         * with suffix 4, so the suffixes of the styleable_1 index constants do not follow slot
         * order.
         */
        public static int attr_8 = 0x7f010008;
        public static int attr_9 = 0x7f010009;
        /**
         * Lowest Attr value; equals styleable_3[0], reached through Styleable.styleable_3_index_1.
         */
        public static int attr_10 = 0x7f010000;
        /**
         * Equals styleable_3[1], reached through styleable_3_index_2.
         */
        public static int attr_11 = 0x7f010001;
        /**
         * Equals styleable_3[2], reached through styleable_3_index_3.
         */
        public static int attr_12 = 0x7f010002;
        /**
         * Equals styleable_3[4], reached through styleable_3_index_4 whose value is 4, even though
         * attr_13 is declared before attr_14, which holds the smaller number 0x7f010003 and so
         * sits at slot 3.
         */
        public static int attr_13 = 0x7f010004;
        /**
         * Equals styleable_3[3], reached through styleable_3_index_5.
         */
        public static int attr_14 = 0x7f010003;
        /**
         * Equals styleable_3[5], the last slot of that six-element array, reached through
         * styleable_3_index_6.
         */
        public static int attr_15 = 0x7f010005;
    }

	/**
	 * Holds one value, 0x7f0a0000. Like every field outside Styleable it is a static int without
	 * final, so Java does not treat it as a constant: it cannot serve as a switch case label or
	 * annotation element, other classes read the current field value at run time instead of a copy
	 * made when they were compiled, and any code with access can assign it a new value that every
	 * later reader then sees.
	 */
	public static final class Bool {
		public static int bool_1 = 0x7f0a0000;
	}

	/**
	 * Ninety-eight values covering 0x7f060000 to 0x7f060061 once each: the run starts at zero and
	 * 0x61 is 97, giving exactly 98 slots for 98 fields, so there are no gaps or repeats.
	 * Declaration order is not numeric: color_5 holds the lowest value and color_55 the highest,
	 * so neither a name's suffix nor its place in this list tells where its value falls in the
	 * range.
	 */
	public static final class Color {
		public static int color_1 = 0x7f060010;
		public static int color_2 = 0x7f060003;
		public static int color_3 = 0x7f06000b;
		public static int color_4 = 0x7f060017;
		public static int color_5 = 0x7f060000;
		public static int color_6 = 0x7f060021;
		public static int color_7 = 0x7f060011;
		public static int color_8 = 0x7f060016;
		public static int color_9 = 0x7f060013;
		public static int color_10 = 0x7f06001b;
		public static int color_11 = 0x7f06001a;
		public static int color_12 = 0x7f060022;
		public static int color_13 = 0x7f060032;
		public static int color_14 = 0x7f060026;
		public static int color_15 = 0x7f060025;
		public static int color_16 = 0x7f060029;
		public static int color_17 = 0x7f060028;
		public static int color_18 = 0x7f06002a;
		public static int color_19 = 0x7f060027;
		public static int color_20 = 0x7f060033;
		public static int color_21 = 0x7f06002e;
		public static int color_22 = 0x7f060031;
		public static int color_23 = 0x7f06002f;
		public static int color_24 = 0x7f06002b;
		public static int color_25 = 0x7f06002c;
		public static int color_26 = 0x7f060030;
		public static int color_27 = 0x7f06002d;
		public static int color_28 = 0x7f060019;
		public static int color_29 = 0x7f060020;
		public static int color_30 = 0x7f06001d;
		public static int color_31 = 0x7f060023;
		public static int color_32 = 0x7f060014;
		public static int color_33 = 0x7f060012;
		public static int color_34 = 0x7f060024;
		public static int color_35 = 0x7f060018;
		public static int color_36 = 0x7f06001f;
		public static int color_37 = 0x7f06001e;
		public static int color_38 = 0x7f060005;
		public static int color_39 = 0x7f060009;
		public static int color_40 = 0x7f060006;
		public static int color_41 = 0x7f060015;
		public static int color_42 = 0x7f060007;
		public static int color_43 = 0x7f06000a;
		public static int color_44 = 0x7f060008;
		public static int color_45 = 0x7f06000f;
		public static int color_46 = 0x7f06000c;
		public static int color_47 = 0x7f060001;
		public static int color_48 = 0x7f06001c;
		public static int color_49 = 0x7f06000d;
		public static int color_50 = 0x7f06000e;
		public static int color_51 = 0x7f060004;
		public static int color_52 = 0x7f060002;
		/**
		 * From here the values come from the top of the range: color_1 through color_52 cover
		 * 0x7f060000 to 0x7f060033 (52 values), and color_53 through color_98 cover 0x7f060034 to
		 * 0x7f060061 (46 values), which together make the full 98.
		 */
		public static int color_53 = 0x7f06005f;
		public static int color_54 = 0x7f060060;
		public static int color_55 = 0x7f060061;
		public static int color_56 = 0x7f060041;
		public static int color_57 = 0x7f060042;
		public static int color_58 = 0x7f060043;
		public static int color_59 = 0x7f060054;
		public static int color_60 = 0x7f06004d;
		public static int color_61 = 0x7f06004b;
		public static int color_62 = 0x7f06004c;
		public static int color_63 = 0x7f06004f;
		public static int color_64 = 0x7f060050;
		public static int color_65 = 0x7f060051;
		public static int color_66 = 0x7f060034;
		public static int color_67 = 0x7f060036;
		public static int color_68 = 0x7f06003c;
		public static int color_69 = 0x7f06003d;
		public static int color_70 = 0x7f06003b;
		public static int color_71 = 0x7f060039;
		public static int color_72 = 0x7f060048;
		public static int color_73 = 0x7f060049;
		public static int color_74 = 0x7f06004a;
		public static int color_75 = 0x7f060055;
		public static int color_76 = 0x7f060040;
		public static int color_77 = 0x7f060046;
		public static int color_78 = 0x7f060056;
		public static int color_79 = 0x7f06003e;
		public static int color_80 = 0x7f06003f;
		public static int color_81 = 0x7f060053;
		public static int color_82 = 0x7f060052;
		public static int color_83 = 0x7f060038;
		public static int color_84 = 0x7f060037;
		public static int color_85 = 0x7f06003a;
		public static int color_86 = 0x7f060035;
		public static int color_87 = 0x7f06004e;
		public static int color_88 = 0x7f060047;
		public static int color_89 = 0x7f060044;
		public static int color_90 = 0x7f060045;
		public static int color_91 = 0x7f060057;
		public static int color_92 = 0x7f060058;
		public static int color_93 = 0x7f06005b;
		public static int color_94 = 0x7f06005c;
		public static int color_95 = 0x7f060059;
		public static int color_96 = 0x7f06005a;
		public static int color_97 = 0x7f06005d;
		public static int color_98 = 0x7f06005e;
	}

	/**
	 * Twenty-five values covering 0x7f070000 to 0x7f070018 once each, since 0x18 is 24. The first
	 * ten names take 0x7f070000 to 0x7f070009 in mostly descending order, with dimen_10 holding
	 * the lowest; the remaining fifteen take 0x7f07000a upward in mixed order, with dimen_12
	 * holding the highest.
	 */
	public static final class Dimen {
		public static int dimen_1 = 0x7f070009;
		public static int dimen_2 = 0x7f070008;
		public static int dimen_3 = 0x7f070007;
		public static int dimen_4 = 0x7f070006;
		public static int dimen_5 = 0x7f070005;
		public static int dimen_6 = 0x7f070001;
		public static int dimen_7 = 0x7f070004;
		public static int dimen_8 = 0x7f070003;
		public static int dimen_9 = 0x7f070002;
		public static int dimen_10 = 0x7f070000;
		public static int dimen_11 = 0x7f070017;
		public static int dimen_12 = 0x7f070018;
		public static int dimen_13 = 0x7f070014;
		public static int dimen_14 = 0x7f070016;
		public static int dimen_15 = 0x7f070012;
		public static int dimen_16 = 0x7f070011;
		public static int dimen_17 = 0x7f070015;
		public static int dimen_18 = 0x7f07000a;
		public static int dimen_19 = 0x7f070010;
		public static int dimen_20 = 0x7f07000f;
		public static int dimen_21 = 0x7f07000d;
		public static int dimen_22 = 0x7f07000e;
		public static int dimen_23 = 0x7f07000c;
		public static int dimen_24 = 0x7f07000b;
		public static int dimen_25 = 0x7f070013;
	}

	/**
	 * Unlike most groups here, values rise by one in declaration order, so drawable_n equals
	 * 0x7f020000 + (n − 1); for example drawable_17 is 0x7f020000 + 16 = 0x7f020010. Inserting a
	 * field in the middle without renumbering the ones after it would break that formula for every
	 * later name.
	 */
	public static final class Drawable {
		public static int drawable_1 = 0x7f020000;
		public static int drawable_2 = 0x7f020001;
		public static int drawable_3 = 0x7f020002;
		public static int drawable_4 = 0x7f020003;
		public static int drawable_5 = 0x7f020004;
		public static int drawable_6 = 0x7f020005;
		public static int drawable_7 = 0x7f020006;
		public static int drawable_8 = 0x7f020007;
		public static int drawable_9 = 0x7f020008;
		public static int drawable_10 = 0x7f020009;
		public static int drawable_11 = 0x7f02000a;
		public static int drawable_12 = 0x7f02000b;
		public static int drawable_13 = 0x7f02000c;
		public static int drawable_14 = 0x7f02000d;
		public static int drawable_15 = 0x7f02000e;
		public static int drawable_16 = 0x7f02000f;
		public static int drawable_17 = 0x7f020010;
		public static int drawable_18 = 0x7f020011;
		public static int drawable_19 = 0x7f020012;
		public static int drawable_20 = 0x7f020013;
		public static int drawable_21 = 0x7f020014;
		public static int drawable_22 = 0x7f020015;
		public static int drawable_23 = 0x7f020016;
		public static int drawable_24 = 0x7f020017;
		public static int drawable_25 = 0x7f020018;
		public static int drawable_26 = 0x7f020019;
		public static int drawable_27 = 0x7f02001a;
		public static int drawable_28 = 0x7f02001b;
		public static int drawable_29 = 0x7f02001c;
		public static int drawable_30 = 0x7f02001d;
		public static int drawable_31 = 0x7f02001e;
		public static int drawable_32 = 0x7f02001f;
		public static int drawable_33 = 0x7f020020;
		public static int drawable_34 = 0x7f020021;
		public static int drawable_35 = 0x7f020022;
		public static int drawable_36 = 0x7f020023;
		public static int drawable_37 = 0x7f020024;
		public static int drawable_38 = 0x7f020025;
		public static int drawable_39 = 0x7f020026;
		public static int drawable_40 = 0x7f020027;
		public static int drawable_41 = 0x7f020028;
		public static int drawable_42 = 0x7f020029;
		public static int drawable_43 = 0x7f02002a;
		public static int drawable_44 = 0x7f02002b;
		public static int drawable_45 = 0x7f02002c;
		public static int drawable_46 = 0x7f02002d;
		public static int drawable_47 = 0x7f02002e;
		public static int drawable_48 = 0x7f02002f;
		public static int drawable_49 = 0x7f020030;
		public static int drawable_50 = 0x7f020031;
		public static int drawable_51 = 0x7f020032;
		public static int drawable_52 = 0x7f020033;
		public static int drawable_53 = 0x7f020034;
		public static int drawable_54 = 0x7f020035;
		public static int drawable_55 = 0x7f020036;
		public static int drawable_56 = 0x7f020037;
		public static int drawable_57 = 0x7f020038;
		public static int drawable_58 = 0x7f020039;
		public static int drawable_59 = 0x7f02003a;
		public static int drawable_60 = 0x7f02003b;
		public static int drawable_61 = 0x7f02003c;
		public static int drawable_62 = 0x7f02003d;
		public static int drawable_63 = 0x7f02003e;
		public static int drawable_64 = 0x7f02003f;
		public static int drawable_65 = 0x7f020040;
		public static int drawable_66 = 0x7f020041;
		public static int drawable_67 = 0x7f020042;
		public static int drawable_68 = 0x7f020043;
		public static int drawable_69 = 0x7f020044;
		public static int drawable_70 = 0x7f020045;
		public static int drawable_71 = 0x7f020046;
		public static int drawable_72 = 0x7f020047;
		public static int drawable_73 = 0x7f020048;
		public static int drawable_74 = 0x7f020049;
		public static int drawable_75 = 0x7f02004a;
		public static int drawable_76 = 0x7f02004b;
		public static int drawable_77 = 0x7f02004c;
		public static int drawable_78 = 0x7f02004d;
		public static int drawable_79 = 0x7f02004e;
		public static int drawable_80 = 0x7f02004f;
		public static int drawable_81 = 0x7f020050;
		public static int drawable_82 = 0x7f020051;
		public static int drawable_83 = 0x7f020052;
		public static int drawable_84 = 0x7f020053;
		public static int drawable_85 = 0x7f020054;
		public static int drawable_86 = 0x7f020055;
		public static int drawable_87 = 0x7f020056;
		public static int drawable_88 = 0x7f020057;
		public static int drawable_89 = 0x7f020058;
		public static int drawable_90 = 0x7f020059;
		public static int drawable_91 = 0x7f02005a;
		public static int drawable_92 = 0x7f02005b;
		public static int drawable_93 = 0x7f02005c;
		public static int drawable_94 = 0x7f02005d;
		public static int drawable_95 = 0x7f02005e;
		public static int drawable_96 = 0x7f02005f;
		public static int drawable_97 = 0x7f020060;
		public static int drawable_98 = 0x7f020061;
		public static int drawable_99 = 0x7f020062;
		public static int drawable_100 = 0x7f020063;
		public static int drawable_101 = 0x7f020064;
		public static int drawable_102 = 0x7f020065;
		public static int drawable_103 = 0x7f020066;
		public static int drawable_104 = 0x7f020067;
		public static int drawable_105 = 0x7f020068;
		public static int drawable_106 = 0x7f020069;
		public static int drawable_107 = 0x7f02006a;
		public static int drawable_108 = 0x7f02006b;
		public static int drawable_109 = 0x7f02006c;
		public static int drawable_110 = 0x7f02006d;
		public static int drawable_111 = 0x7f02006e;
		public static int drawable_112 = 0x7f02006f;
		public static int drawable_113 = 0x7f020070;
		public static int drawable_114 = 0x7f020071;
		public static int drawable_115 = 0x7f020072;
		public static int drawable_116 = 0x7f020073;
		public static int drawable_117 = 0x7f020074;
		public static int drawable_118 = 0x7f020075;
		public static int drawable_119 = 0x7f020076;
		public static int drawable_120 = 0x7f020077;
		public static int drawable_121 = 0x7f020078;
		public static int drawable_122 = 0x7f020079;
		public static int drawable_123 = 0x7f02007a;
		public static int drawable_124 = 0x7f02007b;
		public static int drawable_125 = 0x7f02007c;
		public static int drawable_126 = 0x7f02007d;
		public static int drawable_127 = 0x7f02007e;
		public static int drawable_128 = 0x7f02007f;
		public static int drawable_129 = 0x7f020080;
		public static int drawable_130 = 0x7f020081;
		public static int drawable_131 = 0x7f020082;
		public static int drawable_132 = 0x7f020083;
		public static int drawable_133 = 0x7f020084;
		public static int drawable_134 = 0x7f020085;
		public static int drawable_135 = 0x7f020086;
		public static int drawable_136 = 0x7f020087;
		public static int drawable_137 = 0x7f020088;
		public static int drawable_138 = 0x7f020089;
		public static int drawable_139 = 0x7f02008a;
		public static int drawable_140 = 0x7f02008b;
		public static int drawable_141 = 0x7f02008c;
		public static int drawable_142 = 0x7f02008d;
		public static int drawable_143 = 0x7f02008e;
		public static int drawable_144 = 0x7f02008f;
		public static int drawable_145 = 0x7f020090;
		public static int drawable_146 = 0x7f020091;
		public static int drawable_147 = 0x7f020092;
		public static int drawable_148 = 0x7f020093;
		public static int drawable_149 = 0x7f020094;
		public static int drawable_150 = 0x7f020095;
		public static int drawable_151 = 0x7f020096;
		public static int drawable_152 = 0x7f020097;
		public static int drawable_153 = 0x7f020098;
		public static int drawable_154 = 0x7f020099;
		public static int drawable_155 = 0x7f02009a;
		public static int drawable_156 = 0x7f02009b;
		public static int drawable_157 = 0x7f02009c;
		public static int drawable_158 = 0x7f02009d;
		public static int drawable_159 = 0x7f02009e;
		public static int drawable_160 = 0x7f02009f;
		public static int drawable_161 = 0x7f0200a0;
		public static int drawable_162 = 0x7f0200a1;
		public static int drawable_163 = 0x7f0200a2;
		public static int drawable_164 = 0x7f0200a3;
		public static int drawable_165 = 0x7f0200a4;
		public static int drawable_166 = 0x7f0200a5;
		public static int drawable_167 = 0x7f0200a6;
		public static int drawable_168 = 0x7f0200a7;
		public static int drawable_169 = 0x7f0200a8;
		public static int drawable_170 = 0x7f0200a9;
		public static int drawable_171 = 0x7f0200aa;
		public static int drawable_172 = 0x7f0200ab;
		public static int drawable_173 = 0x7f0200ac;
		public static int drawable_174 = 0x7f0200ad;
		public static int drawable_175 = 0x7f0200ae;
		public static int drawable_176 = 0x7f0200af;
		public static int drawable_177 = 0x7f0200b0;
		public static int drawable_178 = 0x7f0200b1;
		public static int drawable_179 = 0x7f0200b2;
		public static int drawable_180 = 0x7f0200b3;
		public static int drawable_181 = 0x7f0200b4;
		public static int drawable_182 = 0x7f0200b5;
		public static int drawable_183 = 0x7f0200b6;
		public static int drawable_184 = 0x7f0200b7;
		public static int drawable_185 = 0x7f0200b8;
		public static int drawable_186 = 0x7f0200b9;
		public static int drawable_187 = 0x7f0200ba;
		/**
		 * Highest Drawable value: 188 − 1 = 187, which is 0xbb, so the class spans 0x7f020000 to
		 * 0x7f0200bb.
		 */
		public static int drawable_188 = 0x7f0200bb;
	}

	/**
	 * Fifteen values covering 0x7f090000 to 0x7f09000e once each; id_9 through id_11 take the
	 * three lowest in order, id_1 through id_4 count down from 0x7f09000d, and id_7 holds the
	 * highest, 0x7f09000e.
	 */
	public static final class Id {
		public static int id_1 = 0x7f09000d;
		public static int id_2 = 0x7f09000c;
		public static int id_3 = 0x7f09000b;
		public static int id_4 = 0x7f09000a;
		public static int id_5 = 0x7f090008;
		public static int id_6 = 0x7f090009;
		public static int id_7 = 0x7f09000e;
		public static int id_8 = 0x7f090007;
		public static int id_9 = 0x7f090000;
		public static int id_10 = 0x7f090001;
		public static int id_11 = 0x7f090002;
		public static int id_12 = 0x7f090004;
		public static int id_13 = 0x7f090006;
		public static int id_14 = 0x7f090005;
		public static int id_15 = 0x7f090003;
	}

	/**
	 * Its simple name hides java.lang.Integer inside Resources and all its nested classes, so code
	 * added there that writes Integer, for instance Integer.parseInt, resolves to this class and
	 * does not compile unless it spells out java.lang.Integer. The two values are declared in
	 * reverse: integer_1 is 0x7f0b0001 and integer_2 is 0x7f0b0000.
	 */
	public static final class Integer {
		public static int integer_1 = 0x7f0b0001;
		public static int integer_2 = 0x7f0b0000;
	}

	/**
	 * Values rise by one in declaration order, so layout_n equals 0x7f030000 + (n − 1); layout_57,
	 * the last, is 0x7f030000 + 56 = 0x7f030038.
	 */
	public static final class Layout {
		public static int layout_1 = 0x7f030000;
		public static int layout_2 = 0x7f030001;
		public static int layout_3 = 0x7f030002;
		public static int layout_4 = 0x7f030003;
		public static int layout_5 = 0x7f030004;
		public static int layout_6 = 0x7f030005;
		public static int layout_7 = 0x7f030006;
		public static int layout_8 = 0x7f030007;
		public static int layout_9 = 0x7f030008;
		public static int layout_10 = 0x7f030009;
		public static int layout_11 = 0x7f03000a;
		public static int layout_12 = 0x7f03000b;
		public static int layout_13 = 0x7f03000c;
		public static int layout_14 = 0x7f03000d;
		public static int layout_15 = 0x7f03000e;
		public static int layout_16 = 0x7f03000f;
		public static int layout_17 = 0x7f030010;
		public static int layout_18 = 0x7f030011;
		public static int layout_19 = 0x7f030012;
		public static int layout_20 = 0x7f030013;
		public static int layout_21 = 0x7f030014;
		public static int layout_22 = 0x7f030015;
		public static int layout_23 = 0x7f030016;
		public static int layout_24 = 0x7f030017;
		public static int layout_25 = 0x7f030018;
		public static int layout_26 = 0x7f030019;
		public static int layout_27 = 0x7f03001a;
		public static int layout_28 = 0x7f03001b;
		public static int layout_29 = 0x7f03001c;
		public static int layout_30 = 0x7f03001d;
		public static int layout_31 = 0x7f03001e;
		public static int layout_32 = 0x7f03001f;
		public static int layout_33 = 0x7f030020;
		public static int layout_34 = 0x7f030021;
		public static int layout_35 = 0x7f030022;
		public static int layout_36 = 0x7f030023;
		public static int layout_37 = 0x7f030024;
		public static int layout_38 = 0x7f030025;
		public static int layout_39 = 0x7f030026;
		public static int layout_40 = 0x7f030027;
		public static int layout_41 = 0x7f030028;
		public static int layout_42 = 0x7f030029;
		public static int layout_43 = 0x7f03002a;
		public static int layout_44 = 0x7f03002b;
		public static int layout_45 = 0x7f03002c;
		public static int layout_46 = 0x7f03002d;
		public static int layout_47 = 0x7f03002e;
		public static int layout_48 = 0x7f03002f;
		public static int layout_49 = 0x7f030030;
		public static int layout_50 = 0x7f030031;
		public static int layout_51 = 0x7f030032;
		public static int layout_52 = 0x7f030033;
		public static int layout_53 = 0x7f030034;
		public static int layout_54 = 0x7f030035;
		public static int layout_55 = 0x7f030036;
		public static int layout_56 = 0x7f030037;
		public static int layout_57 = 0x7f030038;
	}

	/**
	 * Single value 0x7f050000, the only one in Resources whose upper half is 0x7f05.
	 */
	public static final class Menu {
		public static int menu_1 = 0x7f050000;
	}

	/**
	 * Two values in declaration order, 0x7f040000 then 0x7f040001.
	 */
	public static final class Anim {
		public static int anim_1 = 0x7f040000;
		public static int anim_2 = 0x7f040001;
	}

	/**
	 * Two int values in declaration order under 0x7f0d; despite the class name these are plain int
	 * fields, and the int arrays of Resources live in Styleable instead.
	 */
	public static final class Array {
		public static int array_1 = 0x7f0d0000;
		public static int array_2 = 0x7f0d0001;
	}

	/**
	 * A hundred and sixty-eight values covering 0x7f0c0000 to 0x7f0c00a7 once each, since 0xa7 is
	 * 167. Declaration order is not numeric: style_33 holds the lowest and style_84 the highest.
	 * Consecutive names sometimes hold consecutive values, as style_33 to style_35 hold 0x7f0c0000
	 * to 0x7f0c0002, but most do not, so a value's numeric neighbour cannot be inferred from its
	 * name.
	 */
	public static final class Style {

		public static int style_1 = 0x7f0c00a0;
		public static int style_2 = 0x7f0c005c;
		public static int style_3 = 0x7f0c0007;
		public static int style_4 = 0x7f0c003f;
		public static int style_5 = 0x7f0c0060;
		public static int style_6 = 0x7f0c005d;
		public static int style_7 = 0x7f0c004f;
		public static int style_8 = 0x7f0c0054;
		public static int style_9 = 0x7f0c0051;
		public static int style_10 = 0x7f0c0052;
		public static int style_11 = 0x7f0c0053;
		public static int style_12 = 0x7f0c0050;
		public static int style_13 = 0x7f0c0062;
		public static int style_14 = 0x7f0c000a;
		public static int style_15 = 0x7f0c000c;
		public static int style_16 = 0x7f0c0067;
		public static int style_17 = 0x7f0c006e;
		public static int style_18 = 0x7f0c003d;
		public static int style_19 = 0x7f0c001e;
		public static int style_20 = 0x7f0c0076;
		public static int style_21 = 0x7f0c0087;
		public static int style_22 = 0x7f0c002e;
		public static int style_23 = 0x7f0c0031;
		public static int style_24 = 0x7f0c0032;
		public static int style_25 = 0x7f0c0096;
		public static int style_26 = 0x7f0c0099;
		public static int style_27 = 0x7f0c005a;
		public static int style_28 = 0x7f0c004b;
		public static int style_29 = 0x7f0c003c;
		public static int style_30 = 0x7f0c0046;
		public static int style_31 = 0x7f0c0045;
		public static int style_32 = 0x7f0c0047;
		public static int style_33 = 0x7f0c0000;
		public static int style_34 = 0x7f0c0001;
		public static int style_35 = 0x7f0c0002;
		public static int style_36 = 0x7f0c005e;
		public static int style_37 = 0x7f0c004e;
		public static int style_38 = 0x7f0c005f;
		public static int style_39 = 0x7f0c004d;
		public static int style_40 = 0x7f0c0016;
		public static int style_41 = 0x7f0c0091;
		public static int style_42 = 0x7f0c0014;
		public static int style_43 = 0x7f0c0058;
		public static int style_44 = 0x7f0c0084;
		public static int style_45 = 0x7f0c0082;
		public static int style_46 = 0x7f0c001a;
		public static int style_47 = 0x7f0c0088;
		public static int style_48 = 0x7f0c008c;
		public static int style_49 = 0x7f0c006b;
		public static int style_50 = 0x7f0c0056;
		public static int style_51 = 0x7f0c0027;
		public static int style_52 = 0x7f0c0017;
		public static int style_53 = 0x7f0c0018;
		public static int style_54 = 0x7f0c007e;
		public static int style_55 = 0x7f0c0093;
		public static int style_56 = 0x7f0c0092;
		public static int style_57 = 0x7f0c0094;
		public static int style_58 = 0x7f0c0095;
		public static int style_59 = 0x7f0c002b;
		public static int style_60 = 0x7f0c0048;
		public static int style_61 = 0x7f0c0059;
		public static int style_62 = 0x7f0c0024;
		public static int style_63 = 0x7f0c0057;
		public static int style_64 = 0x7f0c0085;
		public static int style_65 = 0x7f0c0083;
		public static int style_66 = 0x7f0c001b;
		public static int style_67 = 0x7f0c0089;
		public static int style_68 = 0x7f0c0086;
		public static int style_69 = 0x7f0c008d;
		public static int style_70 = 0x7f0c006c;
		public static int style_71 = 0x7f0c0020;
		public static int style_72 = 0x7f0c0021;
		public static int style_73 = 0x7f0c00a4;
		public static int style_74 = 0x7f0c0022;
		public static int style_75 = 0x7f0c0023;
		public static int style_76 = 0x7f0c0029;
		public static int style_77 = 0x7f0c0028;
		public static int style_78 = 0x7f0c002a;
		public static int style_79 = 0x7f0c0039;
		public static int style_80 = 0x7f0c0036;
		public static int style_81 = 0x7f0c0037;
		public static int style_82 = 0x7f0c000f;
		public static int style_83 = 0x7f0c0038;
		public static int style_84 = 0x7f0c00a7;
		public static int style_85 = 0x7f0c0055;
		public static int style_86 = 0x7f0c003a;
		public static int style_87 = 0x7f0c007f;
		public static int style_88 = 0x7f0c0041;
		public static int style_89 = 0x7f0c0003;
		public static int style_90 = 0x7f0c0015;
		public static int style_91 = 0x7f0c002f;
		public static int style_92 = 0x7f0c0073;
		public static int style_93 = 0x7f0c0077;
		public static int style_94 = 0x7f0c002d;
		public static int style_95 = 0x7f0c0090;
		public static int style_96 = 0x7f0c0025;
		public static int style_97 = 0x7f0c001f;
		public static int style_98 = 0x7f0c0030;
		public static int style_99 = 0x7f0c0026;
		public static int style_100 = 0x7f0c0080;
		public static int style_101 = 0x7f0c007b;
		public static int style_102 = 0x7f0c0098;
		public static int style_103 = 0x7f0c006d;
		public static int style_104 = 0x7f0c00a1;
		public static int style_105 = 0x7f0c006a;
		public static int style_106 = 0x7f0c0081;
		public static int style_107 = 0x7f0c008b;
		public static int style_108 = 0x7f0c0072;
		public static int style_109 = 0x7f0c0070;
		public static int style_110 = 0x7f0c002c;
		public static int style_111 = 0x7f0c0019;
		public static int style_112 = 0x7f0c009b;
		public static int style_113 = 0x7f0c001d;
		public static int style_114 = 0x7f0c008e;
		public static int style_115 = 0x7f0c008f;
		public static int style_116 = 0x7f0c0042;
		public static int style_117 = 0x7f0c0035;
		public static int style_118 = 0x7f0c0033;
		public static int style_119 = 0x7f0c0049;
		public static int style_120 = 0x7f0c000d;
		public static int style_121 = 0x7f0c0011;
		public static int style_122 = 0x7f0c0012;
		public static int style_123 = 0x7f0c0079;
		public static int style_124 = 0x7f0c0004;
		public static int style_125 = 0x7f0c0005;
		public static int style_126 = 0x7f0c0006;
		public static int style_127 = 0x7f0c0063;
		public static int style_128 = 0x7f0c0013;
		public static int style_129 = 0x7f0c000b;
		public static int style_130 = 0x7f0c0040;
		public static int style_131 = 0x7f0c0034;
		public static int style_132 = 0x7f0c004a;
		public static int style_133 = 0x7f0c0043;
		public static int style_134 = 0x7f0c0044;
		public static int style_135 = 0x7f0c009c;
		public static int style_136 = 0x7f0c0066;
		public static int style_137 = 0x7f0c009a;
		public static int style_138 = 0x7f0c0068;
		public static int style_139 = 0x7f0c0074;
		public static int style_140 = 0x7f0c0078;
		public static int style_141 = 0x7f0c0009;
		public static int style_142 = 0x7f0c003b;
		public static int style_143 = 0x7f0c003e;
		public static int style_144 = 0x7f0c00a5;
		public static int style_145 = 0x7f0c001c;
		public static int style_146 = 0x7f0c008a;
		public static int style_147 = 0x7f0c0065;
		public static int style_148 = 0x7f0c0075;
		public static int style_149 = 0x7f0c0064;
		public static int style_150 = 0x7f0c0071;
		public static int style_151 = 0x7f0c009f;
		public static int style_152 = 0x7f0c009d;
		public static int style_153 = 0x7f0c006f;
		public static int style_154 = 0x7f0c0097;
		public static int style_155 = 0x7f0c00a2;
		public static int style_156 = 0x7f0c00a3;
		public static int style_157 = 0x7f0c0069;
		public static int style_158 = 0x7f0c005b;
		public static int style_159 = 0x7f0c0008;
		public static int style_160 = 0x7f0c000e;
		public static int style_161 = 0x7f0c009e;
		public static int style_162 = 0x7f0c00a6;
		public static int style_163 = 0x7f0c007c;
		public static int style_164 = 0x7f0c007d;
		public static int style_165 = 0x7f0c004c;
		public static int style_166 = 0x7f0c0010;
		public static int style_167 = 0x7f0c007a;
		public static int style_168 = 0x7f0c0061;

	}

	/**
	 * Its simple name hides java.lang.String throughout Resources and its nested classes, so a
	 * field or method added anywhere in Resources that declares a String gets this class instead
	 * of text unless it writes java.lang.String; a file outside that imports Resources.String by
	 * name meets the same hiding. The 614 fields span 0x7f080000 (string_244) to 0x7f080265
	 * (string_459), and 0x265 is 613, so that span holds exactly as many values as there are
	 * fields.
	 */
	public static final class String {
		/**
		 * string_1 through string_14 share the fourteen values 0x7f0800a0 to 0x7f0800ad between
		 * them in mixed order, with string_1 at the top and string_12 at the bottom.
		 */
		public static int string_1 = 0x7f0800ad;
		public static int string_2 = 0x7f0800ac;
		public static int string_3 = 0x7f0800ab;
		public static int string_4 = 0x7f0800a6;
		public static int string_5 = 0x7f0800a2;
		public static int string_6 = 0x7f0800a1;
		public static int string_7 = 0x7f0800a3;
		public static int string_8 = 0x7f0800aa;
		public static int string_9 = 0x7f0800a9;
		public static int string_10 = 0x7f0800a8;
		public static int string_11 = 0x7f0800a7;
		public static int string_12 = 0x7f0800a0;
		public static int string_13 = 0x7f0800a5;
		public static int string_14 = 0x7f0800a4;
		public static int string_15 = 0x7f080113;
		public static int string_16 = 0x7f08004c;
		public static int string_17 = 0x7f080044;
		public static int string_18 = 0x7f080046;
		public static int string_19 = 0x7f080045;
		public static int string_20 = 0x7f080047;
		public static int string_21 = 0x7f080049;
		public static int string_22 = 0x7f080048;
		public static int string_23 = 0x7f08004a;
		public static int string_24 = 0x7f08004b;
		public static int string_25 = 0x7f080105;
		public static int string_26 = 0x7f080103;
		public static int string_27 = 0x7f080104;
		public static int string_28 = 0x7f080102;
		public static int string_29 = 0x7f08010f;
		public static int string_30 = 0x7f08005c;
		public static int string_31 = 0x7f08005b;
		public static int string_32 = 0x7f080062;
		public static int string_33 = 0x7f08005d;
		public static int string_34 = 0x7f080061;
		public static int string_35 = 0x7f08005a;
		public static int string_36 = 0x7f080059;
		public static int string_37 = 0x7f08005e;
		public static int string_38 = 0x7f08005f;
		public static int string_39 = 0x7f080060;
		public static int string_40 = 0x7f080073;
		public static int string_41 = 0x7f080072;
		public static int string_42 = 0x7f080078;
		public static int string_43 = 0x7f080077;
		public static int string_44 = 0x7f08007a;
		public static int string_45 = 0x7f080079;
		public static int string_46 = 0x7f080071;
		public static int string_47 = 0x7f080070;
		public static int string_48 = 0x7f080074;
		public static int string_49 = 0x7f080075;
		public static int string_50 = 0x7f080076;
		public static int string_51 = 0x7f080069;
		public static int string_52 = 0x7f08006a;
		public static int string_53 = 0x7f080066;
		public static int string_54 = 0x7f080064;
		public static int string_55 = 0x7f08006e;
		public static int string_56 = 0x7f08006f;
		public static int string_57 = 0x7f080068;
		public static int string_58 = 0x7f080067;
		public static int string_59 = 0x7f080065;
		public static int string_60 = 0x7f080063;
		public static int string_61 = 0x7f08006b;
		public static int string_62 = 0x7f08006c;
		public static int string_63 = 0x7f08006d;
		public static int string_64 = 0x7f080112;
		public static int string_65 = 0x7f080110;
		public static int string_66 = 0x7f080029;
		public static int string_67 = 0x7f080117;
		public static int string_68 = 0x7f080037;
		public static int string_69 = 0x7f080038;
		public static int string_70 = 0x7f080043;
		public static int string_71 = 0x7f08010d;
		public static int string_72 = 0x7f080114;
		public static int string_73 = 0x7f080031;
		public static int string_74 = 0x7f080116;
		public static int string_75 = 0x7f08010e;
		public static int string_76 = 0x7f080032;
		public static int string_77 = 0x7f0800f9;
		public static int string_78 = 0x7f08002a;
		public static int string_79 = 0x7f0800fa;
		public static int string_80 = 0x7f0800fb;
		public static int string_81 = 0x7f080028;
		public static int string_82 = 0x7f080027;
		public static int string_83 = 0x7f080023;
		public static int string_84 = 0x7f080022;
		public static int string_85 = 0x7f080024;
		public static int string_86 = 0x7f080025;
		public static int string_87 = 0x7f080026;
		public static int string_88 = 0x7f08001f;
		public static int string_89 = 0x7f08001e;
		public static int string_90 = 0x7f08001d;
		public static int string_91 = 0x7f080020;
		public static int string_92 = 0x7f08002b;
		public static int string_93 = 0x7f08002c;
		public static int string_94 = 0x7f08002d;
		public static int string_95 = 0x7f08002e;
		public static int string_96 = 0x7f08002f;
		public static int string_97 = 0x7f080030;
		public static int string_98 = 0x7f080034;
		public static int string_99 = 0x7f080035;
		public static int string_100 = 0x7f080036;
		public static int string_101 = 0x7f080115;
		public static int string_102 = 0x7f080093;
		public static int string_103 = 0x7f080096;
		public static int string_104 = 0x7f080092;
		public static int string_105 = 0x7f080090;
		public static int string_106 = 0x7f080091;
		public static int string_107 = 0x7f08009c;
		public static int string_108 = 0x7f08009b;
		public static int string_109 = 0x7f080098;
		public static int string_110 = 0x7f080099;
		public static int string_111 = 0x7f08009a;
		public static int string_112 = 0x7f080097;
		public static int string_113 = 0x7f08008f;
		public static int string_114 = 0x7f080095;
		public static int string_115 = 0x7f080094;
		public static int string_116 = 0x7f08009d;
		public static int string_117 = 0x7f08009e;
		public static int string_118 = 0x7f08009f;
		public static int string_119 = 0x7f080052;
		public static int string_120 = 0x7f080053;
		public static int string_121 = 0x7f080051;
		public static int string_122 = 0x7f080058;
		public static int string_123 = 0x7f080054;
		public static int string_124 = 0x7f080057;
		public static int string_125 = 0x7f080056;
		public static int string_126 = 0x7f080055;
		public static int string_127 = 0x7f080050;
		public static int string_128 = 0x7f080106;
		public static int string_129 = 0x7f0800fc;
		public static int string_130 = 0x7f0800fd;
		public static int string_131 = 0x7f0800fe;
		public static int string_132 = 0x7f080107;
		public static int string_133 = 0x7f080108;
		public static int string_134 = 0x7f080109;
		public static int string_135 = 0x7f080040;
		public static int string_136 = 0x7f08003e;
		public static int string_137 = 0x7f08003f;
		public static int string_138 = 0x7f08003a;
		public static int string_139 = 0x7f08003b;
		public static int string_140 = 0x7f08003c;
		public static int string_141 = 0x7f080041;
		public static int string_142 = 0x7f08003d;
		public static int string_143 = 0x7f080042;
		public static int string_144 = 0x7f080039;
		public static int string_145 = 0x7f0800ff;
		public static int string_146 = 0x7f08004f;
		public static int string_147 = 0x7f08004e;
		public static int string_148 = 0x7f08004d;
		public static int string_149 = 0x7f080021;
		public static int string_150 = 0x7f080100;
		public static int string_151 = 0x7f0800b3;
		public static int string_152 = 0x7f0800b4;
		public static int string_153 = 0x7f0800af;
		public static int string_154 = 0x7f0800b5;
		public static int string_155 = 0x7f08010b;
		public static int string_156 = 0x7f08010a;
		public static int string_157 = 0x7f080101;
		public static int string_158 = 0x7f08010c;
		public static int string_159 = 0x7f0800ae;
		public static int string_160 = 0x7f0800b0;
		public static int string_161 = 0x7f0800b1;
		public static int string_162 = 0x7f0800b2;
		public static int string_163 = 0x7f080111;
		public static int string_164 = 0x7f0800f8;
		public static int string_165 = 0x7f080033;
		public static int string_166 = 0x7f08007f;
		public static int string_167 = 0x7f080080;
		public static int string_168 = 0x7f080081;
		public static int string_169 = 0x7f080082;
		public static int string_170 = 0x7f080083;
		public static int string_171 = 0x7f08008b;
		public static int string_172 = 0x7f08008a;
		public static int string_173 = 0x7f080089;
		public static int string_174 = 0x7f08008e;
		public static int string_175 = 0x7f08008d;
		public static int string_176 = 0x7f08008c;
		public static int string_177 = 0x7f08007e;
		public static int string_178 = 0x7f08007d;
		public static int string_179 = 0x7f080084;
		public static int string_180 = 0x7f08007b;
		public static int string_181 = 0x7f08007c;
		public static int string_182 = 0x7f080086;
		public static int string_183 = 0x7f080087;
		public static int string_184 = 0x7f080088;
		public static int string_185 = 0x7f080085;
		public static int string_186 = 0x7f0800ee;
		public static int string_187 = 0x7f0800ef;
		public static int string_188 = 0x7f0800f0;
		public static int string_189 = 0x7f080004;
		public static int string_190 = 0x7f080003;
		public static int string_191 = 0x7f080005;
		public static int string_192 = 0x7f080008;
		public static int string_193 = 0x7f080009;
		public static int string_194 = 0x7f08001c;
		public static int string_195 = 0x7f080019;
		public static int string_196 = 0x7f08001a;
		public static int string_197 = 0x7f08001b;
		public static int string_198 = 0x7f08000f;
		public static int string_199 = 0x7f080012;
		public static int string_200 = 0x7f080013;
		public static int string_201 = 0x7f080016;
		public static int string_202 = 0x7f080010;
		public static int string_203 = 0x7f080017;
		public static int string_204 = 0x7f080018;
		public static int string_205 = 0x7f080014;
		public static int string_206 = 0x7f080011;
		public static int string_207 = 0x7f080015;
		public static int string_208 = 0x7f0800e9;
		public static int string_209 = 0x7f0800da;
		public static int string_210 = 0x7f0800dc;
		public static int string_211 = 0x7f0800db;
		public static int string_212 = 0x7f0800de;
		public static int string_213 = 0x7f0800d9;
		public static int string_214 = 0x7f0800dd;
		public static int string_215 = 0x7f0800e3;
		public static int string_216 = 0x7f0800e4;
		public static int string_217 = 0x7f0800d2;
		public static int string_218 = 0x7f0800d3;
		public static int string_219 = 0x7f0800d5;
		public static int string_220 = 0x7f0800d4;
		public static int string_221 = 0x7f0800cf;
		public static int string_222 = 0x7f0800d0;
		public static int string_223 = 0x7f0800d1;
		public static int string_224 = 0x7f0800e1;
		public static int string_225 = 0x7f0800df;
		public static int string_226 = 0x7f0800e0;
		public static int string_227 = 0x7f0800e2;
		public static int string_228 = 0x7f0800e7;
		public static int string_229 = 0x7f0800e5;
		public static int string_230 = 0x7f0800e6;
		public static int string_231 = 0x7f0800e8;
		public static int string_232 = 0x7f0800ed;
		public static int string_233 = 0x7f0800eb;
		public static int string_234 = 0x7f0800ec;
		public static int string_235 = 0x7f0800ce;
		public static int string_236 = 0x7f0800ea;
		public static int string_237 = 0x7f0800d8;
		public static int string_238 = 0x7f0800d7;
		public static int string_239 = 0x7f0800d6;
		public static int string_240 = 0x7f08000c;
		public static int string_241 = 0x7f0800f6;
		public static int string_242 = 0x7f0800f5;
		public static int string_243 = 0x7f0800f7;
		public static int string_244 = 0x7f080000;
		public static int string_245 = 0x7f080002;
		public static int string_246 = 0x7f08000e;
		public static int string_247 = 0x7f080001;
		public static int string_248 = 0x7f0800cc;
		public static int string_249 = 0x7f0800bf;
		public static int string_250 = 0x7f0800cd;
		public static int string_251 = 0x7f0800c0;
		public static int string_252 = 0x7f0800c2;
		public static int string_253 = 0x7f0800c7;
		public static int string_254 = 0x7f0800c5;
		public static int string_255 = 0x7f0800c9;
		public static int string_256 = 0x7f0800ca;
		public static int string_257 = 0x7f0800cb;
		public static int string_258 = 0x7f0800c6;
		public static int string_259 = 0x7f0800c8;
		public static int string_260 = 0x7f0800c1;
		public static int string_261 = 0x7f0800c3;
		public static int string_262 = 0x7f0800c4;
		public static int string_263 = 0x7f080006;
		public static int string_264 = 0x7f0800b7;
		public static int string_265 = 0x7f0800b6;
		public static int string_266 = 0x7f0800f4;
		public static int string_267 = 0x7f0800b9;
		public static int string_268 = 0x7f0800ba;
		public static int string_269 = 0x7f0800bb;
		public static int string_270 = 0x7f0800bc;
		public static int string_271 = 0x7f0800bd;
		public static int string_272 = 0x7f0800be;
		public static int string_273 = 0x7f0800b8;
		public static int string_274 = 0x7f0800f3;
		public static int string_275 = 0x7f0800f2;
		public static int string_276 = 0x7f0800f1;
		public static int string_277 = 0x7f08000b;
		public static int string_278 = 0x7f080007;
		public static int string_279 = 0x7f08000a;
		public static int string_280 = 0x7f08000d;
		/**
		 * string_281 through string_312 cover 0x7f0801cb to 0x7f0801eb except 0x7f0801cd, which
		 * belongs to string_614, the last field of this class.
		 */
		public static int string_281 = 0x7f0801cb;
		public static int string_282 = 0x7f0801cc;
		public static int string_283 = 0x7f0801e3;
		public static int string_284 = 0x7f0801e2;
		public static int string_285 = 0x7f0801e0;
		public static int string_286 = 0x7f0801e5;
		public static int string_287 = 0x7f0801e1;
		public static int string_288 = 0x7f0801e4;
		public static int string_289 = 0x7f0801eb;
		public static int string_290 = 0x7f0801e7;
		public static int string_291 = 0x7f0801ea;
		public static int string_292 = 0x7f0801e9;
		public static int string_293 = 0x7f0801e8;
		public static int string_294 = 0x7f0801e6;
		public static int string_295 = 0x7f0801dc;
		public static int string_296 = 0x7f0801de;
		public static int string_297 = 0x7f0801dd;
		public static int string_298 = 0x7f0801df;
		public static int string_299 = 0x7f0801da;
		public static int string_300 = 0x7f0801d1;
		public static int string_301 = 0x7f0801d5;
		public static int string_302 = 0x7f0801d8;
		public static int string_303 = 0x7f0801d6;
		public static int string_304 = 0x7f0801d9;
		public static int string_305 = 0x7f0801d7;
		public static int string_306 = 0x7f0801d4;
		public static int string_307 = 0x7f0801d0;
		public static int string_308 = 0x7f0801cf;
		public static int string_309 = 0x7f0801ce;
		public static int string_310 = 0x7f0801db;
		public static int string_311 = 0x7f0801d3;
		public static int string_312 = 0x7f0801d2;
		/**
		 * string_313 through string_327 share the fifteen values 0x7f080245 to 0x7f080253 in mixed
		 * order, with string_326 the lowest and string_318 the highest.
		 */
		public static int string_313 = 0x7f080249;
		public static int string_314 = 0x7f08024f;
		public static int string_315 = 0x7f08024e;
		public static int string_316 = 0x7f080248;
		public static int string_317 = 0x7f08024a;
		public static int string_318 = 0x7f080253;
		public static int string_319 = 0x7f08024b;
		public static int string_320 = 0x7f08024c;
		public static int string_321 = 0x7f080250;
		public static int string_322 = 0x7f080251;
		public static int string_323 = 0x7f080252;
		public static int string_324 = 0x7f080247;
		public static int string_325 = 0x7f080246;
		public static int string_326 = 0x7f080245;
		public static int string_327 = 0x7f08024d;
		public static int string_328 = 0x7f08012c;
		public static int string_329 = 0x7f0801ba;
		public static int string_330 = 0x7f0801bd;
		public static int string_331 = 0x7f0801bb;
		public static int string_332 = 0x7f0801bc;
		public static int string_333 = 0x7f0801b9;
		public static int string_334 = 0x7f080142;
		public static int string_335 = 0x7f080125;
		public static int string_336 = 0x7f08014e;
		public static int string_337 = 0x7f08014d;
		public static int string_338 = 0x7f0801c5;
		public static int string_339 = 0x7f0801c4;
		public static int string_340 = 0x7f080118;
		public static int string_341 = 0x7f08023c;
		public static int string_342 = 0x7f080119;
		public static int string_343 = 0x7f080182;
		public static int string_344 = 0x7f080173;
		public static int string_345 = 0x7f080145;
		public static int string_346 = 0x7f08016a;
		public static int string_347 = 0x7f0801f9;
		public static int string_348 = 0x7f0801f8;
		public static int string_349 = 0x7f0801fb;
		public static int string_350 = 0x7f0801fa;
		public static int string_351 = 0x7f080133;
		public static int string_352 = 0x7f08013b;
		public static int string_353 = 0x7f08015e;
		public static int string_354 = 0x7f080179;
		public static int string_355 = 0x7f0801c3;
		public static int string_356 = 0x7f0801c0;
		public static int string_357 = 0x7f0801bf;
		public static int string_358 = 0x7f0801be;
		public static int string_359 = 0x7f0801c2;
		public static int string_360 = 0x7f0801c1;
		public static int string_361 = 0x7f0801ca;
		public static int string_362 = 0x7f0801c9;
		public static int string_363 = 0x7f08017b;
		public static int string_364 = 0x7f08017d;
		public static int string_365 = 0x7f080165;
		public static int string_366 = 0x7f0801ef;
		public static int string_367 = 0x7f0801ed;
		public static int string_368 = 0x7f0801ee;
		public static int string_369 = 0x7f0801f0;
		public static int string_370 = 0x7f0801f6;
		public static int string_371 = 0x7f0801f5;
		public static int string_372 = 0x7f0801f4;
		public static int string_373 = 0x7f0801f7;
		public static int string_374 = 0x7f0801f3;
		public static int string_375 = 0x7f0801f1;
		public static int string_376 = 0x7f0801f2;
		public static int string_377 = 0x7f08012d;
		public static int string_378 = 0x7f080146;
		public static int string_379 = 0x7f080122;
		public static int string_380 = 0x7f080126;
		public static int string_381 = 0x7f08017f;
		public static int string_382 = 0x7f080134;
		public static int string_383 = 0x7f080209;
		public static int string_384 = 0x7f08020a;
		public static int string_385 = 0x7f08020b;
		public static int string_386 = 0x7f080233;
		public static int string_387 = 0x7f080234;
		public static int string_388 = 0x7f080232;
		public static int string_389 = 0x7f08014a;
		public static int string_390 = 0x7f080174;
		public static int string_391 = 0x7f08016f;
		public static int string_392 = 0x7f08016d;
		public static int string_393 = 0x7f080170;
		public static int string_394 = 0x7f080175;
		public static int string_395 = 0x7f080135;
		public static int string_396 = 0x7f080136;
		public static int string_397 = 0x7f08018c;
		public static int string_398 = 0x7f080169;
		public static int string_399 = 0x7f080132;
		public static int string_400 = 0x7f0801b7;
		public static int string_401 = 0x7f0801b8;
		public static int string_402 = 0x7f0801ab;
		public static int string_403 = 0x7f0801aa;
		public static int string_404 = 0x7f0801a8;
		public static int string_405 = 0x7f0801a9;
		public static int string_406 = 0x7f0801af;
		public static int string_407 = 0x7f0801ad;
		public static int string_408 = 0x7f0801ae;
		public static int string_409 = 0x7f0801ac;
		public static int string_410 = 0x7f0801b2;
		public static int string_411 = 0x7f0801b5;
		public static int string_412 = 0x7f0801b3;
		public static int string_413 = 0x7f0801b4;
		public static int string_414 = 0x7f0801b6;
		public static int string_415 = 0x7f0801b1;
		public static int string_416 = 0x7f0801b0;
		public static int string_417 = 0x7f08018d;
		public static int string_418 = 0x7f08011d;
		public static int string_419 = 0x7f08016b;
		public static int string_420 = 0x7f08011f;
		public static int string_421 = 0x7f0801c7;
		public static int string_422 = 0x7f0801c8;
		public static int string_423 = 0x7f0801c6;
		public static int string_424 = 0x7f08017a;
		public static int string_425 = 0x7f08016c;
		public static int string_426 = 0x7f080139;
		public static int string_427 = 0x7f08011e;
		public static int string_428 = 0x7f08018a;
		public static int string_429 = 0x7f08023f;
		public static int string_430 = 0x7f08023d;
		public static int string_431 = 0x7f080240;
		public static int string_432 = 0x7f08023e;
		public static int string_433 = 0x7f080242;
		public static int string_434 = 0x7f080241;
		public static int string_435 = 0x7f08014b;
		public static int string_436 = 0x7f080137;
		public static int string_437 = 0x7f080130;
		public static int string_438 = 0x7f080121;
		public static int string_439 = 0x7f080168;
		public static int string_440 = 0x7f080138;
		public static int string_441 = 0x7f08013d;
		public static int string_442 = 0x7f080154;
		public static int string_443 = 0x7f08012e;
		public static int string_444 = 0x7f080153;
		public static int string_445 = 0x7f080128;
		public static int string_446 = 0x7f080181;
		public static int string_447 = 0x7f08013c;
		/**
		 * string_448 through string_465 share the eighteen values 0x7f080254 to 0x7f080265 at the
		 * top of the String range; string_453 holds the lowest of them and string_459 holds
		 * 0x7f080265, the highest String value.
		 */
		public static int string_448 = 0x7f080257;
		public static int string_449 = 0x7f080256;
		public static int string_450 = 0x7f080258;
		public static int string_451 = 0x7f080259;
		public static int string_452 = 0x7f080255;
		public static int string_453 = 0x7f080254;
		public static int string_454 = 0x7f080261;
		public static int string_455 = 0x7f080260;
		public static int string_456 = 0x7f080262;
		public static int string_457 = 0x7f080264;
		public static int string_458 = 0x7f080263;
		public static int string_459 = 0x7f080265;
		public static int string_460 = 0x7f08025e;
		public static int string_461 = 0x7f08025d;
		public static int string_462 = 0x7f08025f;
		public static int string_463 = 0x7f08025b;
		public static int string_464 = 0x7f08025a;
		public static int string_465 = 0x7f08025c;
		public static int string_466 = 0x7f080180;
		public static int string_467 = 0x7f080147;
		public static int string_468 = 0x7f080157;
		public static int string_469 = 0x7f08012a;
		public static int string_470 = 0x7f080123;
		public static int string_471 = 0x7f080148;
		public static int string_472 = 0x7f080156;
		public static int string_473 = 0x7f080127;
		public static int string_474 = 0x7f080183;
		public static int string_475 = 0x7f080244;
		public static int string_476 = 0x7f080243;
		public static int string_477 = 0x7f080236;
		public static int string_478 = 0x7f080235;
		public static int string_479 = 0x7f08011a;
		public static int string_480 = 0x7f080120;
		public static int string_481 = 0x7f08011c;
		public static int string_482 = 0x7f08013a;
		public static int string_483 = 0x7f08011b;
		public static int string_484 = 0x7f080176;
		public static int string_485 = 0x7f08014c;
		public static int string_486 = 0x7f08018f;
		public static int string_487 = 0x7f08018e;
		public static int string_488 = 0x7f080131;
		public static int string_489 = 0x7f080163;
		public static int string_490 = 0x7f080159;
		public static int string_491 = 0x7f08015d;
		public static int string_492 = 0x7f08015a;
		public static int string_493 = 0x7f08015c;
		public static int string_494 = 0x7f080166;
		public static int string_495 = 0x7f080167;
		public static int string_496 = 0x7f080158;
		public static int string_497 = 0x7f080162;
		public static int string_498 = 0x7f080164;
		public static int string_499 = 0x7f08015b;
		public static int string_500 = 0x7f080195;
		public static int string_501 = 0x7f080194;
		public static int string_502 = 0x7f080191;
		public static int string_503 = 0x7f080197;
		public static int string_504 = 0x7f080196;
		public static int string_505 = 0x7f080192;
		public static int string_506 = 0x7f080190;
		public static int string_507 = 0x7f080193;
		public static int string_508 = 0x7f080186;
		public static int string_509 = 0x7f080188;
		public static int string_510 = 0x7f08017c;
		public static int string_511 = 0x7f080187;
		public static int string_512 = 0x7f080189;
		public static int string_513 = 0x7f080184;
		public static int string_514 = 0x7f08018b;
		public static int string_515 = 0x7f08016e;
		public static int string_516 = 0x7f080177;
		public static int string_517 = 0x7f080185;
		public static int string_518 = 0x7f080172;
		public static int string_519 = 0x7f080171;
		public static int string_520 = 0x7f080149;
		public static int string_521 = 0x7f080160;
		public static int string_522 = 0x7f080161;
		public static int string_523 = 0x7f0801a4;
		public static int string_524 = 0x7f08019b;
		public static int string_525 = 0x7f080199;
		public static int string_526 = 0x7f0801a2;
		public static int string_527 = 0x7f0801a6;
		public static int string_528 = 0x7f0801a5;
		public static int string_529 = 0x7f08019a;
		public static int string_530 = 0x7f0801a3;
		public static int string_531 = 0x7f08019f;
		public static int string_532 = 0x7f0801a7;
		public static int string_533 = 0x7f080198;
		public static int string_534 = 0x7f08019c;
		public static int string_535 = 0x7f08019e;
		public static int string_536 = 0x7f08019d;
		public static int string_537 = 0x7f0801a0;
		public static int string_538 = 0x7f0801a1;
		public static int string_539 = 0x7f080152;
		public static int string_540 = 0x7f08012b;
		public static int string_541 = 0x7f08015f;
		public static int string_542 = 0x7f080140;
		public static int string_543 = 0x7f080141;
		public static int string_544 = 0x7f08014f;
		public static int string_545 = 0x7f0801ec;
		public static int string_546 = 0x7f08013e;
		public static int string_547 = 0x7f08013f;
		public static int string_548 = 0x7f080151;
		public static int string_549 = 0x7f080150;
		public static int string_550 = 0x7f080124;
		public static int string_551 = 0x7f08017e;
		public static int string_552 = 0x7f08012f;
		public static int string_553 = 0x7f080143;
		public static int string_554 = 0x7f080144;
		public static int string_555 = 0x7f080129;
		public static int string_556 = 0x7f080178;
		public static int string_557 = 0x7f0801fd;
		public static int string_558 = 0x7f0801fe;
		public static int string_559 = 0x7f080202;
		public static int string_560 = 0x7f080203;
		public static int string_561 = 0x7f080204;
		public static int string_562 = 0x7f080206;
		public static int string_563 = 0x7f0801ff;
		public static int string_564 = 0x7f080200;
		public static int string_565 = 0x7f080201;
		public static int string_566 = 0x7f080208;
		public static int string_567 = 0x7f080207;
		public static int string_568 = 0x7f0801fc;
		public static int string_569 = 0x7f080205;
		public static int string_570 = 0x7f080212;
		public static int string_571 = 0x7f080215;
		public static int string_572 = 0x7f080218;
		public static int string_573 = 0x7f080217;
		public static int string_574 = 0x7f080219;
		public static int string_575 = 0x7f080216;
		public static int string_576 = 0x7f080214;
		public static int string_577 = 0x7f080213;
		public static int string_578 = 0x7f080211;
		public static int string_579 = 0x7f080210;
		public static int string_580 = 0x7f08020d;
		public static int string_581 = 0x7f08020e;
		public static int string_582 = 0x7f08020f;
		public static int string_583 = 0x7f08020c;
		public static int string_584 = 0x7f080231;
		public static int string_585 = 0x7f08022c;
		public static int string_586 = 0x7f08022d;
		public static int string_587 = 0x7f080230;
		public static int string_588 = 0x7f08022f;
		public static int string_589 = 0x7f08022b;
		public static int string_590 = 0x7f08022e;
		public static int string_591 = 0x7f080220;
		public static int string_592 = 0x7f08021e;
		public static int string_593 = 0x7f08021d;
		public static int string_594 = 0x7f080222;
		public static int string_595 = 0x7f08021c;
		public static int string_596 = 0x7f080224;
		public static int string_597 = 0x7f080225;
		public static int string_598 = 0x7f080226;
		public static int string_599 = 0x7f080228;
		public static int string_600 = 0x7f080229;
		public static int string_601 = 0x7f08022a;
		public static int string_602 = 0x7f080227;
		public static int string_603 = 0x7f080221;
		public static int string_604 = 0x7f08021f;
		public static int string_605 = 0x7f08021a;
		public static int string_606 = 0x7f080223;
		public static int string_607 = 0x7f08021b;
		public static int string_608 = 0x7f080238;
		public static int string_609 = 0x7f08023a;
		public static int string_610 = 0x7f080239;
		public static int string_611 = 0x7f08023b;
		public static int string_612 = 0x7f080237;
		public static int string_613 = 0x7f080155;
		/**
		 * Holds 0x7f0801cd, the one value inside the run covered by string_281 to string_312 that
		 * none of those fields take.
		 */
		public static int string_614 = 0x7f0801cd;
	};

	/**
	 * Pairs int arrays with index constants: a constant named styleable_N_index_K holds a slot
	 * number in array styleable_N, so a reader takes styleable_N[styleable_N_index_K]. Unlike the
	 * other groups, every field here is final and each int field has a constant initializer, so
	 * Java treats those as compile-time constants that other classes copy in when compiled and may
	 * use as switch labels. Both non-empty arrays are in ascending order; inserting a value moves
	 * every later element up by one slot, and each index constant naming one of those slots would
	 * then need raising.
	 */
	public static final class Styleable {
		// Indices into styleable_1
		public static final int styleable_1_index_1 = 1;
		/**
		 * Slot 0 of styleable_1 holds 0x010100c4; together with styleable_1_index_1 above (slot 1,
		 * 0x010100d4) these name the two elements whose upper half is 0x0101 rather than 0x7f01,
		 * and no field in Resources holds either value. The nine styleable_1 constants use each
		 * slot 0 to 8 exactly once.
		 */
		public static final int styleable_1_index_2 = 0;
		/**
		 * Slot 2, value 0x7f010006, the same number as Attr.attr_1.
		 */
		public static final int styleable_1_index_3 = 2;
		/**
		 * Slot 4, value 0x7f01000a, the same number as Attr.attr_2; slot 3 is named by
		 * styleable_1_index_9 further down, not here.
		 */
		public static final int styleable_1_index_4 = 4;
		/**
		 * Slot 5, value 0x7f01000b, the same number as Attr.attr_3.
		 */
		public static final int styleable_1_index_5 = 5;
		/**
		 * Slot 6, value 0x7f01000c, the same number as Attr.attr_4.
		 */
		public static final int styleable_1_index_6 = 6;
		/**
		 * Slot 7, value 0x7f01000d, the same number as Attr.attr_6.
		 */
		public static final int styleable_1_index_7 = 7;
		/**
		 * Slot 8, value 0x7f01000e, the same number as Attr.attr_7, and the last valid slot:
		 * styleable_1 has nine elements, so an index of 9 or more throws
		 * ArrayIndexOutOfBoundsException.
		 */
		public static final int styleable_1_index_8 = 8;
		/**
		 * Slot 3, value 0x7f010008, the same number as Attr.attr_8; the suffix 9 is not a slot
		 * number, so styleable_1[styleable_1_index_9] gives the fourth element, not the tenth.
		 */
		public static final int styleable_1_index_9 = 3;
		// Indices into styleable_3
		public static final int styleable_3_index_1 = 0;
		/**
		 * Slot 1, value 0x7f010001, matching Attr.attr_11; styleable_3_index_1 above names slot 0,
		 * 0x7f010000, matching Attr.attr_10. Across this block styleable_3_index_K names the slot
		 * holding attr_(9 + K), which breaks the slot = K − 1 pattern only for K = 4 and 5.
		 */
		public static final int styleable_3_index_2 = 1;
		/**
		 * Slot 2, value 0x7f010002, matching Attr.attr_12.
		 */
		public static final int styleable_3_index_3 = 2;
		/**
		 * Slot 4, not 3: it holds 0x7f010004, matching Attr.attr_13, because the array is in
		 * ascending order and attr_14's 0x7f010003 comes first.
		 */
		public static final int styleable_3_index_4 = 4;
		/**
		 * Slot 3, value 0x7f010003, matching Attr.attr_14.
		 */
		public static final int styleable_3_index_5 = 3;
		/**
		 * Slot 5, the last of styleable_3's six elements, value 0x7f010005, matching Attr.attr_15;
		 * the six constants use each slot 0 to 5 exactly once.
		 */
		public static final int styleable_3_index_6 = 5;
		/**
		 * Nine elements in strictly ascending order: the first two come from outside Attr, and the
		 * rest equal attr_1, attr_8, attr_2, attr_3, attr_4, attr_6 and attr_7 in that order. The
		 * final modifier fixes which array the field refers to, not its contents, so every reader
		 * shares this one array, and a write to an element is seen by all of them and changes what
		 * the index constants above retrieve.
		 */
		public static final int[] styleable_1 = {0x010100c4, 0x010100d4, 0x7f010006, 0x7f010008, 0x7f01000a,
				0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e};
		/**
		 * Zero-length array with no index constants: a loop over it runs zero times, and any index
		 * into it throws ArrayIndexOutOfBoundsException. Having no elements, it has nothing a
		 * reader could change.
		 */
		public static final int[] styleable_2 = new int[0];
		/**
		 * Six elements, 0x7f010000 to 0x7f010005 in ascending order, equal to attr_10, attr_11,
		 * attr_12, attr_14, attr_13 and attr_15 in that order; as with styleable_1, a changed Attr
		 * value does not reach this array unless the literal here is changed too.
		 */
		public static final int[] styleable_3 = {0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004,
				0x7f010005};
	}

}
