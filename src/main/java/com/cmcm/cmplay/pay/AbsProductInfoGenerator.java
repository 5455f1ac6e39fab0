/*
 * Builds a fixed catalog of thirteen in-game products and translates between three id schemes.
 * These are the product ids in the PRODUCT_ constants, the raw ids a subclass returns from
 * getRawProductIDs(), and one-character codes used by the getBD methods. init() must run first: it
 * fetches the raw ids, rejects any array that is not exactly thirteen long, and fills mProductMap
 * with one ProductInfo per product. The array index links the schemes: index 0 is the large coin
 * box and index 12 is lineskin06, and each lookup method relies on that fixed order.
 */
package com.cmcm.cmplay.pay;

import java.util.HashMap;
import java.util.Map;

public abstract class AbsProductInfoGenerator {
    /** 大金币箱子 */
    public static final String PRODUCT_LARGECOINBOX = "com.ixvotec.dancingline.largecoinbox";
    /**
     * These product ids are the keys of mProductMap and the values the lookup methods return.
     */
    public static final String PRODUCT_MEDIUMCOINBOX = "com.ixvotec.dancingline.mediumcoinbox";
    public static final String PRODUCT_SMALLCOINBOX = "com.ixvotec.dancingline.smallcoinbox";
    public static final String PRODUCT_MEDIUMCUBEPACK = "com.ixvotec.dancingline.mediumcubepack";
    public static final String PRODUCT_INFINITECUBES = "com.ixvotec.dancingline.infinitecubes";
    public static final String PRODUCT_ONETIMEOFFER001 = "com.ixvotec.dancingline.onetimeoffer001";
    public static final String PRODUCT_REMOVEADS = "com.ixvotec.dancingline.removeads";
    public static final String PRODUCT_LINESKIN03 = "com.ixvotec.dancingline.lineskin03";
    public static final String PRODUCT_LINESKIN02 = "com.ixvotec.dancingline.lineskin02";
    public static final String PRODUCT_LINESKIN01 = "com.ixvotec.dancingline.lineskin01";

    public static final String PRODUCT_LINESKIN04 = "com.ixvotec.dancingline.lineskin04";
    public static final String PRODUCT_LINESKIN05 = "com.ixvotec.dancingline.lineskin05";
    public static final String PRODUCT_LINESKIN06 = "com.ixvotec.dancingline.lineskin06";

    /**
     * Keyed by product id and empty until init() runs; it is public, so callers can read or change
     * it directly.
     */
    public Map<String, ProductInfo> mProductMap = new HashMap<String, ProductInfo>();

    /**
     * Raw ids from the subclass, kept after init() so getProductIdByRawId can match them by index;
     * null before init().
     */
    private String[] rawIDs;

    /**
     * Thirteen codes, one per product, in the same order as the raw ids.
     */
    protected String[] defaultPaykey = { "001", "002", "003", "004", "005",
            "006", "007", "008","009","010","011","012","013"};

    private static final String P_LARGECOINBOX = "001";
    private static final String P_MEDIUMCOINBOX = "002";
    private static final String P_SMALLCOINBOX = "003";
    private static final String P_MEDIUMCUBEPACK = "004";

    private static final String P_INFINITECUBES = "005";
    private static final String P_ONETIMEOFFER001 = "006";
    private static final String P_REMOVEADS = "007";
    private static final String P_LINESKIN03 = "008";
    private static final String P_LINESKIN02 = "009";
    private static final String P_LINESKIN01 = "010";

    private static final String P_LINESKIN04 = "011";
    private static final String P_LINESKIN05 = "012";
    private static final String P_LINESKIN06 = "013";

    /**
     * Calling it again replaces rawIDs and overwrites the same thirteen map keys, so repeated
     * calls add no entries.
     */
    public void init() {

        System.out.println("AbsProductInfoGeneratorinit");

        rawIDs = getRawProductIDs();

        // A null or wrongly sized array throws before any map entry is written, so a failed call
        // leaves the map as it was.
        if (rawIDs == null || rawIDs.length != 13) {
            throw new RuntimeException(
                    "RawProductIDs method  must be Override!!!");
        }

        if (rawIDs.length == 13) {

            // Price text and price amount are set separately and must agree. The amount is the
            // price in hundredths, so ¥ 68.00 becomes 6800. Raw id index 0 belongs to this
            // product.
            ProductInfo largec = new ProductInfo.Builder().setPriceInfo("¥ 68.00").
                    setPriceAmount(6800).
                    setTitle("3150个宝石").
                    setDescription("购买3150个宝石，爽快一下").
                    setProductId(PRODUCT_LARGECOINBOX).
                    setRawProductId(rawIDs[0]).build();
            mProductMap.put(PRODUCT_LARGECOINBOX, largec);

            ProductInfo mediumc = new ProductInfo.Builder().setPriceInfo("¥ 30.00").
                    setPriceAmount(3000).
                    setTitle("1550个宝石").
                    setDescription("购买1550个宝石，爽快一下").setProductId(PRODUCT_MEDIUMCOINBOX).
                    setRawProductId(rawIDs[1]).build();
            mProductMap.put(PRODUCT_MEDIUMCOINBOX, mediumc);

            ProductInfo smallc = new ProductInfo.Builder().setPriceInfo("¥ 18.00").
                    setPriceAmount(1800).
                    setTitle("750个宝石").
                    setDescription("购买750个宝石，爽快一下").setProductId(PRODUCT_SMALLCOINBOX).
                    setRawProductId(rawIDs[2]).build();
            mProductMap.put(PRODUCT_SMALLCOINBOX, smallc);

            ProductInfo mediumCube = new ProductInfo.Builder().setPriceInfo("¥ 6.00").
                    setPriceAmount(600)
                    .setTitle("50个方块").
                    setDescription("购买50个方块，爽快一下").setProductId(PRODUCT_MEDIUMCUBEPACK).
                    setRawProductId(rawIDs[3]).build();
            mProductMap.put(PRODUCT_MEDIUMCUBEPACK, mediumCube);

            ProductInfo infiniteCubes = new ProductInfo.Builder().setPriceInfo("¥ 12.00").
                    setPriceAmount(1200).setTitle("24小时无限方块").
                    setDescription("购买24小时无限方块，爽快一下").setProductId(PRODUCT_INFINITECUBES).
                    setRawProductId(rawIDs[4]).build();
            mProductMap.put(PRODUCT_INFINITECUBES, infiniteCubes);

            // This has the same 600 amount as the cube pack; entries are told apart by product id
            // and raw id, never by price.
            ProductInfo onetimeoffer = new ProductInfo.Builder().setPriceInfo("¥ 6.00").
                    setPriceAmount(600).
                    setTitle("特惠体验包").
                    setDescription("购买特惠体验包，爽快一下").setProductId(PRODUCT_ONETIMEOFFER001).
                    setRawProductId(rawIDs[5]).build();
            mProductMap.put(PRODUCT_ONETIMEOFFER001, onetimeoffer);

            // The map key and raw id index 6 decide which purchase this is; the title and
            // description are display text only.
            ProductInfo removeads = new ProductInfo.Builder().setPriceInfo("¥ 30.00").
                    setPriceAmount(3000).setTitle("检查点无限复活").
                    setDescription("购买该道具后，可在检查点（皇冠）处，在方块剩余次数内无限制复活，请谨慎购买").setProductId(PRODUCT_REMOVEADS).
                    setRawProductId(rawIDs[6]).build();
            mProductMap.put(PRODUCT_REMOVEADS, removeads);

            // Skins do not follow their numbers: index 7 is lineskin03, 8 is lineskin02 and 9 is
            // lineskin01, then 10 to 12 are lineskin04 to 06. The lookup methods below follow the
            // same order.
            ProductInfo skin03 = new ProductInfo.Builder().setPriceInfo("¥ 18.00").
                    setPriceAmount(1800).setTitle("气球").
                    setDescription("购买气球，爽快一下").setProductId(PRODUCT_LINESKIN03).
                    setRawProductId(rawIDs[7]).build();
            mProductMap.put(PRODUCT_LINESKIN03, skin03);

            ProductInfo skin02 = new ProductInfo.Builder().setPriceInfo("¥ 18.00").setPriceAmount(1800)
                    .setTitle("果冻").setDescription("购买果冻，爽快一下").setProductId(PRODUCT_LINESKIN02)
                    .setRawProductId(rawIDs[8]).build();
            mProductMap.put(PRODUCT_LINESKIN02, skin02);

            ProductInfo skin01 = new ProductInfo.Builder().setPriceInfo("¥ 18.00").setPriceAmount(1800)
                    .setTitle("宙斯").setDescription("购买宙斯，爽快一下").
                    setProductId(PRODUCT_LINESKIN01)
                    .setRawProductId(rawIDs[9]).build();
            mProductMap.put(PRODUCT_LINESKIN01, skin01);

            ProductInfo skin04 = new ProductInfo.Builder().setPriceInfo("¥ 25.00").setPriceAmount(2500)
                    .setTitle("筋斗云").setDescription("购买筋斗云，爽快一下").
                    setProductId(PRODUCT_LINESKIN04)
                    .setRawProductId(rawIDs[10]).build();
            mProductMap.put(PRODUCT_LINESKIN04, skin04);

            ProductInfo skin05 = new ProductInfo.Builder().setPriceInfo("¥ 30.00").setPriceAmount(3000)
                    .setTitle("魔力女巫").setDescription("购买女巫，爽快一下").
                    setProductId(PRODUCT_LINESKIN05)
                    .setRawProductId(rawIDs[11]).build();
            mProductMap.put(PRODUCT_LINESKIN05, skin05);

            ProductInfo skin06 = new ProductInfo.Builder().setPriceInfo("¥ 25.00").setPriceAmount(2500)
                    .setTitle("蛇").setDescription("购买蛇，爽快一下").
                    setProductId(PRODUCT_LINESKIN06)
                    .setRawProductId(rawIDs[12]).build();
            mProductMap.put(PRODUCT_LINESKIN06, skin06);
        }
    }

    /**
     * Returns null for an unknown id, or before init() has filled the map. It also prints the id,
     * the map size and whether the lookup missed.
     */
    public ProductInfo getProductInfo(String productId) {
        ProductInfo product= mProductMap.get(productId);
        System.out.println("getProductInfo"+productId+mProductMap.size()+(product==null));
        return product;
    }

    /**
     * Compares rawId with each stored raw id in index order and returns the product id at the
     * first match, so if a subclass repeats a raw id the lower index wins. For example, a rawId
     * equal to rawIDs[9] returns PRODUCT_LINESKIN01. Returns an empty string, not null, when
     * nothing matches or init() has not stored thirteen ids. A null rawId throws
     * NullPointerException once ids are stored.
     */
    public String getProductIdByRawId(String rawId) {
        if (rawIDs != null
                && rawIDs.length == 13) {
            if (rawId.equals(rawIDs[0])) {
                return PRODUCT_LARGECOINBOX;
            } else if (rawId.equals(rawIDs[1])) {
                return PRODUCT_MEDIUMCOINBOX;
            } else if (rawId.equals(rawIDs[2])) {
                return PRODUCT_SMALLCOINBOX;
            } else if (rawId.equals(rawIDs[3])) {
                return PRODUCT_MEDIUMCUBEPACK;
            } else if (rawId.equals(rawIDs[4])) {
                return PRODUCT_INFINITECUBES;
            } else if (rawId.equals(rawIDs[5])) {
                return PRODUCT_ONETIMEOFFER001;
            } else if (rawId.equals(rawIDs[6])) {
                return PRODUCT_REMOVEADS;
            } else if (rawId.equals(rawIDs[7])) {
                return PRODUCT_LINESKIN03;
            } else if (rawId.equals(rawIDs[8])) {
                return PRODUCT_LINESKIN02;
            } else if (rawId.equals(rawIDs[9])) {
                return PRODUCT_LINESKIN01;
            } else if (rawId.equals(rawIDs[10])) {
                return PRODUCT_LINESKIN04;
            } else if (rawId.equals(rawIDs[11])) {
                return PRODUCT_LINESKIN05;
            } else if (rawId.equals(rawIDs[12])) {
                return PRODUCT_LINESKIN06;
            }
        }

        return "";
    }

    /**
     * Maps a product id to a fixed one-character code that does not depend on the raw ids. The
     * check only makes it throw a RuntimeException when init() has not succeeded. An unknown
     * product id gives an empty string.
     */
    public String getBDPidByproductId(String productId) {
        if (rawIDs == null || rawIDs.length != 13) {
            throw new RuntimeException();
        }

        String rawId = "";

        // Codes run 1 to 9, then a, b, e, f. getBDProductIdbyPid uses the exact inverse, so a
        // round trip returns the starting id; for example, PRODUCT_LINESKIN05 goes to e and back.
        if (productId.equals(PRODUCT_LARGECOINBOX)) {
            rawId = "1";
        } else if (productId.equals(PRODUCT_MEDIUMCOINBOX)) {
            rawId = "2";
        } else if (productId.equals(PRODUCT_SMALLCOINBOX)) {
            rawId = "3";
        } else if (productId.equals(PRODUCT_MEDIUMCUBEPACK)) {
            rawId = "4";
        } else if (productId.equals(PRODUCT_INFINITECUBES)) {
            rawId = "5";
        } else if (productId.equals(PRODUCT_ONETIMEOFFER001)) {
            rawId = "6";
        } else if (productId.equals(PRODUCT_REMOVEADS)) {
            rawId = "7";
        } else if (productId.equals(PRODUCT_LINESKIN03)) {
            rawId = "8";
        } else if (productId.equals(PRODUCT_LINESKIN02)) {
            rawId = "9";
        } else if (productId.equals(PRODUCT_LINESKIN01)) {
            rawId = "a";
        } else if (productId.equals(PRODUCT_LINESKIN04)) {
            rawId = "b";
        } else if (productId.equals(PRODUCT_LINESKIN05)) {
            rawId = "e";
        } else if (productId.equals(PRODUCT_LINESKIN06)) {
            rawId = "f";
        }

        return rawId;
    }

    /**
     * The inverse of getBDPidByproductId but without the init() check, so it works on a fresh
     * instance. Codes outside the thirteen, such as c or d, give an empty string, and a null pid
     * throws NullPointerException.
     */
    public String getBDProductIdbyPid(String pid) {
        String productid = "";
        if (pid.equals("1")) {
            productid = PRODUCT_LARGECOINBOX;
        } else if (pid.equals("2")) {
            productid = PRODUCT_MEDIUMCOINBOX;
        } else if (pid.equals("3")) {
            productid = PRODUCT_SMALLCOINBOX;
        } else if (pid.equals("4")) {
            productid = PRODUCT_MEDIUMCUBEPACK;
        } else if (pid.equals("5")) {
            productid = PRODUCT_INFINITECUBES;
        } else if (pid.equals("6")) {
            productid = PRODUCT_ONETIMEOFFER001;
        } else if (pid.equals("7")) {
            productid = PRODUCT_REMOVEADS;
        } else if (pid.equals("8")) {
            productid = PRODUCT_LINESKIN03;
        } else if (pid.equals("9")) {
            productid = PRODUCT_LINESKIN02;
        } else if (pid.equals("a")) {
            productid = PRODUCT_LINESKIN01;
        } else if (pid.equals("b")) {
            productid = PRODUCT_LINESKIN04;
        } else if (pid.equals("e")) {
            productid = PRODUCT_LINESKIN05;
        } else if (pid.equals("f")) {
            productid = PRODUCT_LINESKIN06;
        }

        return productid;
    }

    /**
     * Must return thirteen raw ids in the index order used above, or init() throws.
     */
    protected abstract String[] getRawProductIDs();
}
