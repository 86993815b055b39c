/*
 * Holds shared static values used across the app: a default carousel style, a US-locale day-name
 * formatter, product metadata objects built from string pairs, a set of byte arrays and two enums.
 * Many byte-array fields are aliases that refer to the same array object as an earlier field
 * rather than holding copies. Static fields initialize in declaration order, so each alias reads
 * its target only after that target exists.
 */
package app.util3;

import com.seltatix.DrabeLioCoreSDK.Models.ProductMetaData;

import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class AppConstants {
    /**
     * Carousel is the style used when no other CarouselStyle is chosen.
     */
    public static final CarouselStyle defaultCarouselType = CarouselStyle.Carousel;

    /**
     * "EEE" with Locale.US gives abbreviated English day names such as "Tue", whatever the device
     * language. One instance is shared by every caller, and SimpleDateFormat is not synchronized,
     * so use from several threads at once needs outside locking.
     */
    public static final SimpleDateFormat dayNameFormat = new SimpleDateFormat("EEE", Locale.US);
    /**
     * Mutable and null until some caller assigns it; nothing in this class sets it.
     */
    public static String pendingTag;

    /**
     * These metadata fields are not final, so any code can reassign one, and every reader shares
     * the same instance built from the two strings passed here.
     */
    public static ProductMetaData displayMeta = new ProductMetaData("display", "apponly");
    public static ProductMetaData tileLayoutMeta = new ProductMetaData("layout", "tile");
    public static ProductMetaData pillLayoutMeta = new ProductMetaData("layout", "pill");
    public static ProductMetaData shotsIncrementMeta = new ProductMetaData("combine-id", "shots-increment");
    public static ProductMetaData shotsDecrementMeta = new ProductMetaData("combine-id", "shots-decrement");
    public static ProductMetaData NO_DISCLAIMERS_META_DATA = new ProductMetaData("disclaimers", "none");
    public static ProductMetaData calDisclaimerMeta = new ProductMetaData("show_cal_disclaimer", "false");
    public static ProductMetaData seasonalTypeMeta = new ProductMetaData("type", "seasonal");
    /**
     * Final fixes only the reference, and the array contents stay writable. A write through any
     * alias below is seen through every field that shares the array. payloadS holds the same
     * values as this array but is a separate object.
     */
    public static final byte[] payloadK = {90, 83, 94, 114, 64, 89, 87, 120, 19, 114, 90, 122, 76, 96, 114, 81, 36, 36, 39, 33, 114, 95, 125, 44, 86, 91, 34, 99, 120, 116, 77, 73, 94, 123, 124, 111, 114, 92, 79};
    public static final byte[] payloadL = {53, 107, 111, 123, 119, 121, 114, 125, 109, 121, 94, 112, 66, 84, 65, 56, 71, 33, 121, 38};
    public static final byte[] payloadM = {95, 46, 78, 117, 115, 45, 103, 71, 44, 105, 37, 104, 46, 119, 38, 16, 73, 96, 71, 84, 64, 118, 45, 126, 68, 72, 108, 125, 35, 89, 81, 76, 114, 100, 120, 114, 122, 43, 104, 99};
    public static final byte[] payloadN = {53, 107, 111, 120, 37, 59, 105, 109, 63, 48, 115, 72, 120, 100, 102, 62, 93, 33, 121, 38};
    public static final byte[] payloadO = {79, 112, 108, 71, 119, 43, 116, 107, 82, 117, 120, 96, 104, 94, 37, 75, 123, 38, 78, 115, 111, 78, 74, 90, 97, 86, 41, 70, 98, 89, 65, 74, 32, 119, 78, 41, 85, 86, 75, 96};
    public static final byte[] payloadP = {97, 68, 72, 79, 123, 112, 67, 94, 115, 73, 59, 120, 96, 123, 63, 88, 65, 73, 99, 97, 17, 68, 43, 78, 46, 87, 122, 109, 90, 59, 69, 122, 124, 63, 80, 70, 127, 126, 37, 91, 101, 62};
    public static final byte[] payloadQ = {62, 127, 121, 111, 86, 69, 73, 107, 65, 107, 57, 111, 79, 55, 57, 124, 52, 114, 88, 98, 90, 108, 93, 58, 83, 125, 59, 120, 115, 77, 92, 74};
    public static final byte[] payloadR = {90, 83, 94, 114, 64, 89, 81, 89, 107, 85, 112, 90, 121, 76, 68, 71, 122, 36, 100, 126, 68, 113, 105, 110, 103, 126, 116, 67, 46, 87, 108, 98, 124, 88, 103, 85, 125, 121, 95};
    public static final byte[] payloadS = {90, 83, 94, 114, 64, 89, 87, 120, 19, 114, 90, 122, 76, 96, 114, 81, 36, 36, 39, 33, 114, 95, 125, 44, 86, 91, 34, 99, 120, 116, 77, 73, 94, 123, 124, 111, 114, 92, 79};
    public static final byte[] payloadT = {112, 104, 73, 107, 68, 32, 91, 65, 61, 36, 48, 102, 77, 113, 124, 124, 104, 70, 93, 109, 104, 81, 95, 114, 73, 103, 38, 124, 36, 72, 113, 121, 117, 107, 81, 88, 92, 108, 35, 106, 49, 122, 49, 52};
    public static final byte[] payloadU = {121, 115, 124, 107, 112, 102, 57, 67, 108, 44, 58, 91, 44, 64, 100, 87, 124, 60, 96, 61, 48, 78, 127, 104, 113, 32, 68, 92, 85, 120, 69, 119, 119, 110, 121, 40, 96, 92, 105, 121, 94, 61, 49, 52};
    /**
     * From here on, each alias refers to an existing array rather than a copy, e.g. payloadV and
     * payloadK are the same object. Each alias must stay below the field it points at.
     */
    public static final byte[] payloadV = payloadK;
    public static final byte[] payloadW = payloadL;
    public static final byte[] payloadX = payloadM;
    public static final byte[] payloadY = payloadN;
    public static final byte[] payloadZ = payloadO;
    public static final byte[] payloadAliasA = payloadP;
    public static final byte[] payloadAliasB = payloadQ;
    public static final byte[] payloadAliasC = payloadR;
    public static final byte[] payloadAliasD = payloadS;
    public static final byte[] payloadAliasE = payloadT;
    public static final byte[] payloadAliasF = payloadU;
    /**
     * payloadO2 further down holds the same values as this array but is a distinct object, while
     * payloadAliasR shares this very array.
     */
    public static final byte[] payloadG = {90, 83, 94, 114, 64, 89, 87, 92, 17, 107, 91, 127, 93, 71, 43, 23, 39, 96, 103, 36, 93, 123, 124, 108, 103, 113, 126, 71, 126, 87, 121, 126, 81, 35, 94, 45, 16, 74, 121};
    public static final byte[] payloadH = {53, 107, 111, 114, 119, 103, 125, 125, 112, 64, 100, 84, 79, 34, 91, 63, 115, 34, 36, 39};
    public static final byte[] payloadI = {85, 123, 107, 68, 125, 73, 83, 104, 86, 78, 104, 101, 106, 33, 127, 97, 82, 95, 117, 71, 111, 107, 73, 118, 82, 124, 41, 82, 95, 36, 32, 47, 71, 75, 91, 45, 103, 73, 53, 91};
    public static final byte[] payloadJ = {53, 107, 111, 114, 117, 110, 121, 108, 122, 113, 103, 125, 113, 107, 89, 58, 122, 34, 36, 39};
    public static final byte[] payloadK2 = {118, 114, 96, 78, 83, 47, 65, 47, 110, 77, 124, 119, 104, 80, 118, 127, 84, 115, 80, 125, 17, 65, 108, 87, 65, 42, 86, 77, 40, 107, 107, 123, 103, 89, 119, 66, 104, 122, 89, 79};
    /**
     * Chained alias: payloadAliasL, payloadAliasA and payloadAliasW all resolve to the payloadP
     * array.
     */
    public static final byte[] payloadAliasL = payloadAliasA;
    public static final byte[] payloadM2 = {77, 95, 83, 64, 114, 92, 80, 64, 89, 122, 71, 106, 52, 107, 67, 74, 88, 68, 96, 120, 71, 105, 87, 102, 66, 123, 93, 95, 127, 75, 120, 88};
    public static final byte[] payloadN2 = {90, 83, 94, 114, 64, 89, 80, 98, 88, 50, 86, 119, 39, 43, 106, 78, 73, 92, 85, 107, 112, 89, 110, 82, 69, 119, 117, 92, 111, 113, 127, 82, 122, 65, 117, 43, 83, 120, 83};
    public static final byte[] payloadO2 = {90, 83, 94, 114, 64, 89, 87, 92, 17, 107, 91, 127, 93, 71, 43, 23, 39, 96, 103, 36, 93, 123, 124, 108, 103, 113, 126, 71, 126, 87, 121, 126, 81, 35, 94, 45, 16, 74, 121};
    public static final byte[] payloadP2 = {99, 98, 76, 63, 74, 90, 74, 83, 96, 100, 103, 98, 45, 48, 110, 79, 96, 107, 80, 93, 47, 67, 90, 38, 124, 91, 65, 34, 112, 74, 121, 101, 58, 78, 82, 127, 115, 67, 68, 112, 74, 70, 110, 52};
    public static final byte[] payloadQ2 = {97, 74, 112, 68, 57, 93, 115, 113, 66, 119, 125, 109, 58, 101, 111, 55, 62, 67, 74, 61, 101, 38, 80, 41, 73, 35, 67, 74, 98, 76, 82, 90, 69, 123, 100, 67, 119, 100, 98, 125, 103, 103, 64, 52};
    public static final byte[] payloadAliasR = payloadG;
    /**
     * Resolves through payloadW to the payloadL array. The next aliases likewise pass through one
     * extra field, e.g. payloadAliasV through payloadZ to payloadO.
     */
    public static final byte[] payloadAliasS = payloadW;
    public static final byte[] payloadAliasT = payloadX;
    public static final byte[] payloadAliasU = payloadY;
    public static final byte[] payloadAliasV = payloadZ;
    public static final byte[] payloadAliasW = payloadAliasL;
    /**
     * These aliases point directly at arrays declared just above, e.g. payloadAliasX is payloadM2
     * and payloadB0 is payloadQ2.
     */
    public static final byte[] payloadAliasX = payloadM2;
    public static final byte[] payloadAliasY = payloadN2;
    public static final byte[] payloadAliasZ = payloadO2;
    public static final byte[] payloadA0 = payloadP2;
    public static final byte[] payloadB0 = payloadQ2;
    /**
     * The arrays from here to the end are standalone, and no alias field in this class refers to
     * them.
     */
    public static final byte[] payloadC0 = {84, 83, 55, 52, 33, 58, 41, 24, 102, 56, 32, 41, 100, 122, 40, 96, 122, 47, 45, 124, 50, 125, 53, 69, 52, 49, 25, 100, 64, 44, 17, 17, 121, 32, 96, 21};
    public static final byte[] payloadD0 = {25, 74, 119, 115, 78, 26, 100, 100, 100, 75, 121, 110, 120, 72, 81, 89, 69, 83, 68, 76, 99, 67, 72, 70, 87, 124, 80, 98, 72, 104, 114, 93, 82, 67, 116, 112, 99, 99, 25, 90, 105, 106, 117, 104, 3, 96, 72, 98, 26, 73, 111, 124, 100, 115, 126, 79, 27, 91, 119, 67, 79, 119, 83, 30};
    public static final byte[] payloadE0 = {113, 114, 96, 114, 65, 111, 91, 101, 89, 118, 70, 114, 50, 28, 78, 63, 28, 25, 25, 76, 109, 78, 97, 57, 58, 99, 50, 110, 49, 25, 101, 48, 8, 76, 50, 102, 108, 96, 99, 111, 79, 79, 28, 21, 76, 50, 24, 72, 79, 97, 7, 48};
    public static final byte[] payloadF0 = {113, 114, 96, 114, 65, 111, 91, 101, 89, 117, 70, 114, 51, 27, 20, 49, 72, 27, 21, 28, 63, 75, 97, 101, 59, 52, 55, 104, 54, 30, 50, 52, 3, 78, 103, 53, 63, 53, 52, 62, 73, 25, 26, 75, 30, 98, 20, 79, 77, 56, 84, 51};
    public static final byte[] payloadG0 = {113, 114, 96, 114, 89, 99, 94, 116, 89, 118, 70, 114, 48, 26, 75, 107, 72, 78, 20, 76, 61, 25, 53, 54, 51, 97, 48, 56, 52, 73, 57, 53, 87, 76, 102, 55, 60, 102, 100, 56, 27, 26, 29, 25, 23, 51, 75, 21, 25, 102, 0, 103};
    public static final byte[] payloadH0 = {113, 114, 96, 114, 89, 99, 94, 116, 89, 117, 70, 114, 54, 20, 24, 60, 27, 73, 75, 20, 55, 72, 61, 51, 58, 49, 99, 58, 55, 73, 97, 53, 9, 76, 100, 57, 59, 100, 52, 104, 78, 26, 26, 72, 29, 57, 30, 72, 72, 100, 80, 48};

    public enum CarouselStyle {Carousel, Shop, None}

    public enum HistoryFilter {Favorite, Recent, NearBy, Search, Transaction}

    /**
     * Key handed to Places.initialize (empty: no key is set).
     */
    public static String PLACES_API_KEY = "";
}
