package app.data.cache.model;

/**
 * Every column follows one pattern: a static attribute constant, a static block that configures
 * it, four static accessors, and two public instance fields named xxxProperty and xxxValue. String
 * columns are wrapped in t; Long, Double and Integer columns in p; Boolean columns in c_2. Adding
 * a column means adding all of these and registering the constant in the DESCRIPTOR block.
 */
public class Issue implements ParutionMapper, d.c.f_2 {

  /**
   * Built from this and DESCRIPTOR during construction. DESCRIPTOR is assigned by the last static
   * block, and that block has finished before any constructor runs, so it is non-null here unless
   * an Issue is created from inside one of this class's static blocks. The field is transient, so
   * default Java serialization skips it.
   */
  public final transient d.c.f.g_2<Issue> values = new d.c.f.g_2<>(this, DESCRIPTOR);

  /**
   * Reads through values, not through idValue. The static setXxxValue methods assign the public
   * fields directly and never call values.
   */
  public String getId() {
    return values.b(ID);
  }

  public static final d.c.e.t<Issue, String> ID;

  static {
    d.c.e.b_2 builder = new d.c.e.b_2<>("id", String.class);
    builder.C = new IssueIdProperty();
    builder.D = "getId";
    builder.E = new IssueIdStateProperty();
    // Only ID sets n. Copying this block as a template for a new column carries that setting along
    // with it.
    builder.n = true;
    builder.o = false;
    builder.s = false;
    builder.q_2 = false;
    builder.r = true;
    builder.t = false;
    d.c.e.l attribute = new d.c.e.l<>(builder);
    ID = new d.c.e.t<>(attribute);
  }

  /**
   * The static setters store the argument on the given instance and return it unchanged, so a call
   * can stand inside an expression. A null issue throws NullPointerException. The matching getters
   * read the field as it is. On a fresh Issue, String fields give null, numeric fields give 0 or
   * 0.0, and primitive booleans give false; for example, getStatusValue returns 0.
   */
  public static d.c.f.y setIdProperty(Issue issue, d.c.f.y value) {
    issue.idProperty = value;
    return value;
  }

  public static String setIdValue(Issue issue, String value) {
    issue.idValue = value;
    return value;
  }

  public static d.c.f.y getIdProperty(Issue object) {
    return object.idProperty;
  }

  public static String getIdValue(Issue object) {
    return object.idValue;
  }

  public d.c.f.y idProperty;

  public String idValue;

  public static final d.c.e.p<Issue, Long> LAST_MODIFIED;

  static {
    d.c.e.b_2 builder = new d.c.e.b_2<>("lastModified", long.class);
    builder.C = new IssueLastModifiedProperty();
    builder.D = "getLastModified";
    builder.E = new IssueLastModifiedStateProperty();
    builder.o = false;
    builder.s = false;
    builder.q_2 = false;
    builder.r = true;
    builder.t = false;
    // Only LAST_MODIFIED, LAST_OPENED, RATIO, STATUS and PURCHASE_TYPE set h. RATIO uses "0.0" and
    // the others use "0".
    builder.h = "0";
    d.c.e.k_2 attribute = new d.c.e.k_2<>(builder);
    LAST_MODIFIED = new d.c.e.p<>(attribute);
  }

  public static d.c.f.y setLastModifiedProperty(Issue issue, d.c.f.y value) {
    issue.lastModifiedProperty = value;
    return value;
  }

  public static long setLastModifiedValue(Issue issue, long value) {
    issue.lastModifiedValue = value;
    return value;
  }

  public static d.c.f.y getLastModifiedProperty(Issue object) {
    return object.lastModifiedProperty;
  }

  public static long getLastModifiedValue(Issue object) {
    return object.lastModifiedValue;
  }

  public d.c.f.y lastModifiedProperty;

  public long lastModifiedValue;

  public static final d.c.e.p<Issue, Long> LAST_OPENED;

  static {
    d.c.e.b_2 builder = new d.c.e.b_2<>("lastOpened", long.class);
    builder.C = new IssueLastOpenedProperty();
    builder.D = "getLastOpened";
    builder.E = new IssueLastOpenedStateProperty();
    builder.o = false;
    builder.s = false;
    builder.q_2 = false;
    builder.r = true;
    builder.t = false;
    builder.h = "0";
    d.c.e.k_2 attribute = new d.c.e.k_2<>(builder);
    LAST_OPENED = new d.c.e.p<>(attribute);
  }

  public static d.c.f.y setLastOpenedProperty(Issue issue, d.c.f.y value) {
    issue.lastOpenedProperty = value;
    return value;
  }

  public static long setLastOpenedValue(Issue issue, long value) {
    issue.lastOpenedValue = value;
    return value;
  }

  public static d.c.f.y getLastOpenedProperty(Issue object) {
    return object.lastOpenedProperty;
  }

  public static long getLastOpenedValue(Issue object) {
    return object.lastOpenedValue;
  }

  public d.c.f.y lastOpenedProperty;

  public long lastOpenedValue;

  /**
   * doubleValue() throws NullPointerException if values returns null for RATIO. The same holds for
   * intValue() in getPurchaseType and getPages.
   */
  public double getRatio() {
    return values.b(RATIO).doubleValue();
  }

  public static final d.c.e.p<Issue, Double> RATIO;

  static {
    d.c.e.b_2 builder = new d.c.e.b_2<>("ratio", double.class);
    builder.C = new IssueRatioProperty();
    builder.D = "getRatio";
    builder.E = new IssueRatioStateProperty();
    builder.o = false;
    builder.s = false;
    builder.q_2 = false;
    builder.r = true;
    builder.t = false;
    builder.h = "0.0";
    d.c.e.k_2 attribute = new d.c.e.k_2<>(builder);
    RATIO = new d.c.e.p<>(attribute);
  }

  public static d.c.f.y setRatioProperty(Issue issue, d.c.f.y value) {
    issue.ratioProperty = value;
    return value;
  }

  public static double setRatioValue(Issue issue, double value) {
    issue.ratioValue = value;
    return value;
  }

  public static d.c.f.y getRatioProperty(Issue object) {
    return object.ratioProperty;
  }

  public static double getRatioValue(Issue object) {
    return object.ratioValue;
  }

  public d.c.f.y ratioProperty;

  public double ratioValue;

  public static final d.c.e.p<Issue, Integer> STATUS;

  static {
    d.c.e.b_2 builder = new d.c.e.b_2<>("status", int.class);
    builder.C = new IssueStatusProperty();
    builder.D = "getStatus";
    builder.E = new IssueStatusStateProperty();
    builder.o = false;
    builder.s = false;
    builder.q_2 = false;
    builder.r = true;
    builder.t = false;
    builder.h = "0";
    d.c.e.k_2 attribute = new d.c.e.k_2<>(builder);
    STATUS = new d.c.e.p<>(attribute);
  }

  public static d.c.f.y setStatusProperty(Issue issue, d.c.f.y value) {
    issue.statusProperty = value;
    return value;
  }

  public static int setStatusValue(Issue issue, int value) {
    issue.statusValue = value;
    return value;
  }

  public static d.c.f.y getStatusProperty(Issue object) {
    return object.statusProperty;
  }

  public static int getStatusValue(Issue object) {
    return object.statusValue;
  }

  public d.c.f.y statusProperty;

  public int statusValue;

  public int getPurchaseType() {
    return values.b(PURCHASE_TYPE).intValue();
  }

  public static final d.c.e.p<Issue, Integer> PURCHASE_TYPE;

  static {
    d.c.e.b_2 builder = new d.c.e.b_2<>("purchaseType", int.class);
    builder.C = new IssuePurchaseTypeProperty();
    builder.D = "getPurchaseType";
    builder.E = new IssuePurchaseTypeStateProperty();
    builder.o = false;
    builder.s = false;
    builder.q_2 = false;
    builder.r = true;
    builder.t = false;
    builder.h = "0";
    d.c.e.k_2 attribute = new d.c.e.k_2<>(builder);
    PURCHASE_TYPE = new d.c.e.p<>(attribute);
  }

  /**
   * One of only three instance setters, with setSectionTagId and setPurchased, and all three write
   * through values. Every other column is set only through its static setXxxValue, which assigns
   * the field and does not call values.
   */
  public void setPurchaseType(int value) {
    values.a(PURCHASE_TYPE, value);
  }

  public static d.c.f.y setPurchaseTypeProperty(Issue issue, d.c.f.y value) {
    issue.purchaseTypeProperty = value;
    return value;
  }

  public static int setPurchaseTypeValue(Issue issue, int value) {
    issue.purchaseTypeValue = value;
    return value;
  }

  public static d.c.f.y getPurchaseTypeProperty(Issue object) {
    return object.purchaseTypeProperty;
  }

  public static int getPurchaseTypeValue(Issue object) {
    return object.purchaseTypeValue;
  }

  public d.c.f.y purchaseTypeProperty;

  public int purchaseTypeValue;

  public String getTitle() {
    return values.b(TITLE);
  }

  public static final d.c.e.t<Issue, String> TITLE;

  static {
    d.c.e.b_2 builder = new d.c.e.b_2<>("title", String.class);
    builder.C = new IssueTitleProperty();
    builder.D = "getTitle";
    builder.E = new IssueTitleStateProperty();
    builder.o = false;
    builder.s = false;
    builder.q_2 = false;
    builder.r = true;
    builder.t = false;
    d.c.e.l attribute = new d.c.e.l<>(builder);
    TITLE = new d.c.e.t<>(attribute);
  }

  public static d.c.f.y setTitleProperty(Issue issue, d.c.f.y value) {
    issue.titleProperty = value;
    return value;
  }

  public static String setTitleValue(Issue issue, String value) {
    issue.titleValue = value;
    return value;
  }

  public static d.c.f.y getTitleProperty(Issue object) {
    return object.titleProperty;
  }

  public static String getTitleValue(Issue object) {
    return object.titleValue;
  }

  public d.c.f.y titleProperty;

  public String titleValue;

  public String getNumber() {
    return values.b(NUMBER);
  }

  public static final d.c.e.t<Issue, String> NUMBER;

  static {
    d.c.e.b_2 builder = new d.c.e.b_2<>("number", String.class);
    builder.C = new IssueNumberProperty();
    builder.D = "getNumber";
    builder.E = new IssueNumberStateProperty();
    builder.o = false;
    builder.s = false;
    builder.q_2 = false;
    builder.r = true;
    builder.t = false;
    d.c.e.l attribute = new d.c.e.l<>(builder);
    NUMBER = new d.c.e.t<>(attribute);
  }

  public static d.c.f.y setNumberProperty(Issue issue, d.c.f.y value) {
    issue.numberProperty = value;
    return value;
  }

  public static String setNumberValue(Issue issue, String value) {
    issue.numberValue = value;
    return value;
  }

  public static d.c.f.y getNumberProperty(Issue object) {
    return object.numberProperty;
  }

  public static String getNumberValue(Issue object) {
    return object.numberValue;
  }

  public d.c.f.y numberProperty;

  public String numberValue;

  public String getDate() {
    return values.b(DATE);
  }

  public static final d.c.e.t<Issue, String> DATE;

  static {
    d.c.e.b_2 builder = new d.c.e.b_2<>("date", String.class);
    builder.C = new IssueDateProperty();
    builder.D = "getDate";
    builder.E = new IssueDateStateProperty();
    builder.o = false;
    builder.s = false;
    builder.q_2 = false;
    builder.r = true;
    builder.t = false;
    d.c.e.l attribute = new d.c.e.l<>(builder);
    DATE = new d.c.e.t<>(attribute);
  }

  public static d.c.f.y setDateProperty(Issue issue, d.c.f.y value) {
    issue.dateProperty = value;
    return value;
  }

  public static String setDateValue(Issue issue, String value) {
    issue.dateValue = value;
    return value;
  }

  public static d.c.f.y getDateProperty(Issue object) {
    return object.dateProperty;
  }

  public static String getDateValue(Issue object) {
    return object.dateValue;
  }

  public d.c.f.y dateProperty;

  public String dateValue;

  public String getLastUploaded() {
    return values.b(LAST_UPLOADED);
  }

  public static final d.c.e.t<Issue, String> LAST_UPLOADED;

  static {
    d.c.e.b_2 builder = new d.c.e.b_2<>("lastUploaded", String.class);
    builder.C = new IssueLastUploadedProperty();
    builder.D = "getLastUploaded";
    builder.E = new IssueLastUploadedStateProperty();
    builder.o = false;
    builder.s = false;
    builder.q_2 = false;
    builder.r = true;
    builder.t = false;
    d.c.e.l attribute = new d.c.e.l<>(builder);
    LAST_UPLOADED = new d.c.e.t<>(attribute);
  }

  public static d.c.f.y setLastUploadedProperty(Issue issue, d.c.f.y value) {
    issue.lastUploadedProperty = value;
    return value;
  }

  public static String setLastUploadedValue(Issue issue, String value) {
    issue.lastUploadedValue = value;
    return value;
  }

  public static d.c.f.y getLastUploadedProperty(Issue object) {
    return object.lastUploadedProperty;
  }

  public static String getLastUploadedValue(Issue object) {
    return object.lastUploadedValue;
  }

  public d.c.f.y lastUploadedProperty;

  public String lastUploadedValue;

  public static final d.c.e.t<Issue, String> BOOKMARKED_PAGE;

  static {
    d.c.e.b_2 builder = new d.c.e.b_2<>("bookmarkedPage", String.class);
    builder.C = new IssueBookmarkedPageProperty();
    builder.D = "getBookmarkedPage";
    builder.E = new IssueBookmarkedPageStateProperty();
    builder.o = false;
    builder.s = false;
    builder.q_2 = false;
    builder.r = true;
    builder.t = false;
    d.c.e.l attribute = new d.c.e.l<>(builder);
    BOOKMARKED_PAGE = new d.c.e.t<>(attribute);
  }

  public static d.c.f.y setBookmarkedPageProperty(Issue issue, d.c.f.y value) {
    issue.bookmarkedPageProperty = value;
    return value;
  }

  public static String setBookmarkedPageValue(Issue issue, String value) {
    issue.bookmarkedPageValue = value;
    return value;
  }

  public static d.c.f.y getBookmarkedPageProperty(Issue object) {
    return object.bookmarkedPageProperty;
  }

  public static String getBookmarkedPageValue(Issue object) {
    return object.bookmarkedPageValue;
  }

  public d.c.f.y bookmarkedPageProperty;

  public String bookmarkedPageValue;

  public String getProductId() {
    return values.b(PRODUCT_ID);
  }

  public static final d.c.e.t<Issue, String> PRODUCT_ID;

  static {
    d.c.e.b_2 builder = new d.c.e.b_2<>("productId", String.class);
    builder.C = new IssueProductIdProperty();
    builder.D = "getProductId";
    builder.E = new IssueProductIdStateProperty();
    builder.o = false;
    builder.s = false;
    builder.q_2 = false;
    builder.r = true;
    builder.t = false;
    d.c.e.l attribute = new d.c.e.l<>(builder);
    PRODUCT_ID = new d.c.e.t<>(attribute);
  }

  public static d.c.f.y setProductIdProperty(Issue issue, d.c.f.y value) {
    issue.productIdProperty = value;
    return value;
  }

  public static String setProductIdValue(Issue issue, String value) {
    issue.productIdValue = value;
    return value;
  }

  public static d.c.f.y getProductIdProperty(Issue object) {
    return object.productIdProperty;
  }

  public static String getProductIdValue(Issue object) {
    return object.productIdValue;
  }

  public d.c.f.y productIdProperty;

  public String productIdValue;

  public String getSectionTagId() {
    return values.b(SECTION_TAG_ID);
  }

  public static final d.c.e.t<Issue, String> SECTION_TAG_ID;

  static {
    d.c.e.b_2 builder = new d.c.e.b_2<>("sectionTagId", String.class);
    builder.C = new IssueSectionTagIdProperty();
    builder.D = "getSectionTagId";
    builder.E = new IssueSectionTagIdStateProperty();
    builder.o = false;
    builder.s = false;
    builder.q_2 = false;
    builder.r = true;
    builder.t = false;
    d.c.e.l attribute = new d.c.e.l<>(builder);
    SECTION_TAG_ID = new d.c.e.t<>(attribute);
  }

  public void setSectionTagId(String value) {
    values.a(SECTION_TAG_ID, value);
  }

  public static d.c.f.y setSectionTagIdProperty(Issue issue, d.c.f.y value) {
    issue.sectionTagIdProperty = value;
    return value;
  }

  public static String setSectionTagIdValue(Issue issue, String value) {
    issue.sectionTagIdValue = value;
    return value;
  }

  public static d.c.f.y getSectionTagIdProperty(Issue object) {
    return object.sectionTagIdProperty;
  }

  public static String getSectionTagIdValue(Issue object) {
    return object.sectionTagIdValue;
  }

  public d.c.f.y sectionTagIdProperty;

  public String sectionTagIdValue;

  public int getPages() {
    return values.b(PAGES).intValue();
  }

  public static final d.c.e.p<Issue, Integer> PAGES;

  static {
    d.c.e.b_2 builder = new d.c.e.b_2<>("pages", int.class);
    builder.C = new IssuePagesProperty();
    builder.D = "getPages";
    builder.E = new IssuePagesStateProperty();
    builder.o = false;
    builder.s = false;
    builder.q_2 = false;
    // PAGES, TOKEN_EXPIRY, TOKEN_TYPE and PURCHASED set r to false; every other column sets it to
    // true.
    builder.r = false;
    builder.t = false;
    d.c.e.k_2 attribute = new d.c.e.k_2<>(builder);
    PAGES = new d.c.e.p<>(attribute);
  }

  public static d.c.f.y setPagesProperty(Issue issue, d.c.f.y value) {
    issue.pagesProperty = value;
    return value;
  }

  public static int setPagesValue(Issue issue, int value) {
    issue.pagesValue = value;
    return value;
  }

  public static d.c.f.y getPagesProperty(Issue object) {
    return object.pagesProperty;
  }

  public static int getPagesValue(Issue object) {
    return object.pagesValue;
  }

  public d.c.f.y pagesProperty;

  public int pagesValue;

  public static final d.c.e.t<Issue, String> TOC;

  static {
    d.c.e.b_2 builder = new d.c.e.b_2<>("toc", String.class);
    builder.C = new IssueTocProperty();
    builder.D = "getToc";
    builder.E = new IssueTocStateProperty();
    builder.o = false;
    builder.s = false;
    builder.q_2 = false;
    builder.r = true;
    builder.t = false;
    d.c.e.l attribute = new d.c.e.l<>(builder);
    TOC = new d.c.e.t<>(attribute);
  }

  public static d.c.f.y setTocProperty(Issue issue, d.c.f.y value) {
    issue.tocProperty = value;
    return value;
  }

  public static String setTocValue(Issue issue, String value) {
    issue.tocValue = value;
    return value;
  }

  public static d.c.f.y getTocProperty(Issue object) {
    return object.tocProperty;
  }

  public static String getTocValue(Issue object) {
    return object.tocValue;
  }

  public d.c.f.y tocProperty;

  public String tocValue;

  public static final d.c.e.t<Issue, String> ASSETS;

  static {
    d.c.e.b_2 builder = new d.c.e.b_2<>("assets", String.class);
    builder.C = new IssueAssetsProperty();
    builder.D = "getAssets";
    builder.E = new IssueAssetsStateProperty();
    builder.o = false;
    builder.s = false;
    builder.q_2 = false;
    builder.r = true;
    builder.t = false;
    d.c.e.l attribute = new d.c.e.l<>(builder);
    ASSETS = new d.c.e.t<>(attribute);
  }

  public static d.c.f.y setAssetsProperty(Issue issue, d.c.f.y value) {
    issue.assetsProperty = value;
    return value;
  }

  public static String setAssetsValue(Issue issue, String value) {
    issue.assetsValue = value;
    return value;
  }

  public static d.c.f.y getAssetsProperty(Issue object) {
    return object.assetsProperty;
  }

  public static String getAssetsValue(Issue object) {
    return object.assetsValue;
  }

  public d.c.f.y assetsProperty;

  public String assetsValue;

  public static final d.c.e.t<Issue, String> TOKEN;

  static {
    d.c.e.b_2 builder = new d.c.e.b_2<>("token", String.class);
    builder.C = new IssueTokenProperty();
    builder.D = "getToken";
    builder.E = new IssueTokenStateProperty();
    builder.o = false;
    builder.s = false;
    builder.q_2 = false;
    builder.r = true;
    builder.t = false;
    d.c.e.l attribute = new d.c.e.l<>(builder);
    TOKEN = new d.c.e.t<>(attribute);
  }

  public static d.c.f.y setTokenProperty(Issue issue, d.c.f.y value) {
    issue.tokenProperty = value;
    return value;
  }

  public static String setTokenValue(Issue issue, String value) {
    issue.tokenValue = value;
    return value;
  }

  public static d.c.f.y getTokenProperty(Issue object) {
    return object.tokenProperty;
  }

  public static String getTokenValue(Issue object) {
    return object.tokenValue;
  }

  public d.c.f.y tokenProperty;

  public String tokenValue;

  public static final d.c.e.p<Issue, Long> TOKEN_EXPIRY;

  static {
    d.c.e.b_2 builder = new d.c.e.b_2<>("tokenExpiry", long.class);
    builder.C = new IssueTokenExpiryProperty();
    builder.D = "getTokenExpiry";
    builder.E = new IssueTokenExpiryStateProperty();
    builder.o = false;
    builder.s = false;
    builder.q_2 = false;
    builder.r = false;
    builder.t = false;
    d.c.e.k_2 attribute = new d.c.e.k_2<>(builder);
    TOKEN_EXPIRY = new d.c.e.p<>(attribute);
  }

  public static d.c.f.y setTokenExpiryProperty(Issue issue, d.c.f.y value) {
    issue.tokenExpiryProperty = value;
    return value;
  }

  public static long setTokenExpiryValue(Issue issue, long value) {
    issue.tokenExpiryValue = value;
    return value;
  }

  public static d.c.f.y getTokenExpiryProperty(Issue object) {
    return object.tokenExpiryProperty;
  }

  public static long getTokenExpiryValue(Issue object) {
    return object.tokenExpiryValue;
  }

  public d.c.f.y tokenExpiryProperty;

  public long tokenExpiryValue;

  public static final d.c.e.p<Issue, Integer> TOKEN_TYPE;

  static {
    d.c.e.b_2 builder = new d.c.e.b_2<>("tokenType", int.class);
    builder.C = new IssueTokenTypeProperty();
    builder.D = "getTokenType";
    builder.E = new IssueTokenTypeStateProperty();
    builder.o = false;
    builder.s = false;
    builder.q_2 = false;
    builder.r = false;
    builder.t = false;
    d.c.e.k_2 attribute = new d.c.e.k_2<>(builder);
    TOKEN_TYPE = new d.c.e.p<>(attribute);
  }

  public static d.c.f.y setTokenTypeProperty(Issue issue, d.c.f.y value) {
    issue.tokenTypeProperty = value;
    return value;
  }

  public static int setTokenTypeValue(Issue issue, int value) {
    issue.tokenTypeValue = value;
    return value;
  }

  public static d.c.f.y getTokenTypeProperty(Issue object) {
    return object.tokenTypeProperty;
  }

  public static int getTokenTypeValue(Issue object) {
    return object.tokenTypeValue;
  }

  public d.c.f.y tokenTypeProperty;

  public int tokenTypeValue;

  public static final d.c.e.c_2<Issue, Boolean> PURCHASED;

  static {
    d.c.e.b_2 builder = new d.c.e.b_2<>("purchased", boolean.class);
    builder.C = new IssuePurchasedProperty();
    builder.D = "getPurchased";
    builder.E = new IssuePurchasedStateProperty();
    builder.o = false;
    builder.s = false;
    builder.q_2 = false;
    builder.r = false;
    builder.t = false;
    d.c.e.i_2 attribute = new d.c.e.i_2<>(builder);
    PURCHASED = new d.c.e.c_2<>(attribute);
  }

  public void setPurchased(boolean value) {
    values.a(PURCHASED, value);
  }

  public static d.c.f.y setPurchasedProperty(Issue issue, d.c.f.y value) {
    issue.purchasedProperty = value;
    return value;
  }

  public static boolean setPurchasedValue(Issue issue, boolean value) {
    issue.purchasedValue = value;
    return value;
  }

  public static d.c.f.y getPurchasedProperty(Issue object) {
    return object.purchasedProperty;
  }

  public static boolean getPurchasedValue(Issue object) {
    return object.purchasedValue;
  }

  public d.c.f.y purchasedProperty;

  public boolean purchasedValue;

  public static final d.c.e.t<Issue, String> PRICE;

  static {
    d.c.e.b_2 builder = new d.c.e.b_2<>("price", String.class);
    builder.C = new IssuePriceProperty();
    builder.D = "getPrice";
    builder.E = new IssuePriceStateProperty();
    builder.o = false;
    builder.s = false;
    builder.q_2 = false;
    builder.r = true;
    builder.t = false;
    d.c.e.l attribute = new d.c.e.l<>(builder);
    PRICE = new d.c.e.t<>(attribute);
  }

  public static d.c.f.y setPriceProperty(Issue issue, d.c.f.y value) {
    issue.priceProperty = value;
    return value;
  }

  public static String setPriceValue(Issue issue, String value) {
    issue.priceValue = value;
    return value;
  }

  public static d.c.f.y getPriceProperty(Issue object) {
    return object.priceProperty;
  }

  public static String getPriceValue(Issue object) {
    return object.priceValue;
  }

  public d.c.f.y priceProperty;

  public String priceValue;

  public String getReceipt() {
    return values.b(RECEIPT);
  }

  public static final d.c.e.t<Issue, String> RECEIPT;

  static {
    d.c.e.b_2 builder = new d.c.e.b_2<>("receipt", String.class);
    builder.C = new IssueReceiptProperty();
    builder.D = "getReceipt";
    builder.E = new IssueReceiptStateProperty();
    // RECEIPT, FREE and HAS_TOC configure the builder through method calls rather than field
    // writes. RECEIPT finishes with L(), while the two Boolean columns finish with e().
    builder.a(false);
    builder.d(false);
    builder.b(false);
    builder.c(true);
    builder.e(false);
    d.c.e.l attribute = builder.L();
    RECEIPT = new d.c.e.t<>(attribute);
  }

  public static d.c.f.y setReceiptProperty(Issue issue, d.c.f.y value) {
    issue.receiptProperty = value;
    return value;
  }

  public static String setReceiptValue(Issue issue, String value) {
    issue.receiptValue = value;
    return value;
  }

  public static d.c.f.y getReceiptProperty(Issue object) {
    return object.receiptProperty;
  }

  public static String getReceiptValue(Issue object) {
    return object.receiptValue;
  }

  public d.c.f.y receiptProperty;

  public String receiptValue;

  /**
   * Returns a primitive, so a null coming back from values is unboxed and throws
   * NullPointerException. getHasToc below returns Boolean and passes a null through to the caller
   * instead.
   */
  public boolean getFree() {
    return values.b(FREE);
  }

  public static final d.c.e.c_2<Issue, Boolean> FREE;

  static {
    d.c.e.b_2 builder = new d.c.e.b_2<>("free", boolean.class);
    builder.a(new IssueFreeProperty());
    builder.b("getFree");
    builder.b(new IssueFreeStateProperty());
    builder.a(false);
    builder.d(false);
    builder.b(false);
    // FREE passes false to c where RECEIPT and HAS_TOC pass true. Otherwise these three blocks
    // make the same calls.
    builder.c(false);
    builder.e(false);
    d.c.e.r attribute = builder.e();
    FREE = new d.c.e.c_2<>(attribute);
  }

  public static d.c.f.y setFreeProperty(Issue issue, d.c.f.y value) {
    issue.freeProperty = value;
    return value;
  }

  public static boolean setFreeValue(Issue issue, boolean value) {
    issue.freeValue = value;
    return value;
  }

  public static d.c.f.y getFreeProperty(Issue object) {
    return object.freeProperty;
  }

  public static boolean getFreeValue(Issue object) {
    return object.freeValue;
  }

  public d.c.f.y freeProperty;

  public boolean freeValue;

  /**
   * HAS_TOC is declared with Boolean.class and its field is a Boolean, so it can hold null. FREE
   * is declared with boolean.class, and freeValue is false on a fresh instance.
   */
  public Boolean getHasToc() {
    return values.b(HAS_TOC);
  }

  public static final d.c.e.c_2<Issue, Boolean> HAS_TOC;

  static {
    d.c.e.b_2 builder = new d.c.e.b_2<>("hasToc", Boolean.class);
    builder.a(new IssueHasTocProperty());
    builder.b("getHasToc");
    builder.b(new IssueHasTocStateProperty());
    builder.a(false);
    builder.d(false);
    builder.b(false);
    builder.c(true);
    builder.e(false);
    d.c.e.r attribute = builder.e();
    HAS_TOC = new d.c.e.c_2<>(attribute);
  }

  public static d.c.f.y setHasTocProperty(Issue issue, d.c.f.y value) {
    issue.hasTocProperty = value;
    return value;
  }

  public static Boolean setHasTocValue(Issue issue, Boolean value) {
    issue.hasTocValue = value;
    return value;
  }

  public static d.c.f.y getHasTocProperty(Issue object) {
    return object.hasTocProperty;
  }

  public static Boolean getHasTocValue(Issue object) {
    return object.hasTocValue;
  }

  public d.c.f.y hasTocProperty;

  public Boolean hasTocValue;

  /**
   * Returns the instance's own values object, not a copy. It is the same object that equals,
   * hashCode and toString read.
   */
  public static d.c.f.g_2<Issue> getProxy(Issue object) {
    return object.values;
  }

  public static final d.c.e.u<Issue> DESCRIPTOR;

  static {
    d.c.e.w typeBuilder = new d.c.e.w<>(Issue.class, "IIssue");
    typeBuilder.a(ParutionMapper.class);
    typeBuilder.a(true);
    typeBuilder.b(false);
    typeBuilder.c(false);
    typeBuilder.d(false);
    typeBuilder.e(false);
    typeBuilder.a(new IssueFactory());
    typeBuilder.a(new IssueProxyProvider());
    typeBuilder.a((d.c.e.a_2) ASSETS);
    typeBuilder.a((d.c.e.a_2) PURCHASE_TYPE);
    typeBuilder.a((d.c.e.a_2) PAGES);
    typeBuilder.a((d.c.e.a_2) NUMBER);
    typeBuilder.a((d.c.e.a_2) TOKEN_EXPIRY);
    typeBuilder.a((d.c.e.a_2) PRICE);
    typeBuilder.a((d.c.e.a_2) LAST_MODIFIED);
    typeBuilder.a((d.c.e.a_2) RATIO);
    typeBuilder.a((d.c.e.a_2) TOC);
    typeBuilder.a((d.c.e.a_2) LAST_UPLOADED);
    typeBuilder.a((d.c.e.a_2) HAS_TOC);
    typeBuilder.a((d.c.e.a_2) PRODUCT_ID);
    typeBuilder.a((d.c.e.a_2) PURCHASED);
    typeBuilder.a((d.c.e.a_2) FREE);
    typeBuilder.a((d.c.e.a_2) DATE);
    typeBuilder.a((d.c.e.a_2) STATUS);
    typeBuilder.a((d.c.e.a_2) SECTION_TAG_ID);
    typeBuilder.a((d.c.e.a_2) RECEIPT);
    typeBuilder.a((d.c.e.a_2) LAST_OPENED);
    typeBuilder.a((d.c.e.a_2) TOKEN_TYPE);
    typeBuilder.a((d.c.e.a_2) TITLE);
    typeBuilder.a((d.c.e.a_2) ID);
    typeBuilder.a((d.c.e.a_2) TOKEN);
    typeBuilder.a((d.c.e.a_2) BOOKMARKED_PAGE);
    DESCRIPTOR = typeBuilder.e();
  }

  /**
   * Two issues are equal exactly when their values objects are equal. Identity and the public
   * xxxValue fields play no part. equals(null) returns false because instanceof fails on null.
   * hashCode reads the same object, so the two stay consistent only while both keep delegating to
   * values.
   */
  @Override public boolean equals(Object o) {
    return o instanceof Issue && ((Issue) o).values.equals(values);
  }

  @Override public int hashCode() {
    return values.hashCode();
  }

  @Override public String toString() {
    return values.toString();
  }
}
