/*
 * Maps one issue record onto a requery entity. Each column is a static attribute delegate, and the
 * state of each instance sits behind the EntityProxy held in values. The instance getters and
 * setters go through that proxy, which works from the DESCRIPTOR type assembled from those
 * delegates. The static get and set hooks read and write the public backing fields directly. Class
 * initialisation has to build every attribute before the DESCRIPTOR block registers them. equals,
 * hashCode and toString all defer to the proxy.
 */
package app.data.cache.model;

import io.requery.Persistable;
import io.requery.meta.Attribute;
import io.requery.meta.AttributeBuilder;
import io.requery.meta.AttributeDelegate;
import io.requery.meta.NumericAttribute;
import io.requery.meta.NumericAttributeDelegate;
import io.requery.meta.QueryAttribute;
import io.requery.meta.StringAttribute;
import io.requery.meta.StringAttributeDelegate;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.PropertyState;

import app.kiosk.reader.data.cache.model.AbstractIssue;

/**
 * Every column follows one pattern: a static attribute constant, a static block that configures
 * it, four static accessors, and two public instance fields named xxxProperty and xxxValue. String
 * columns are wrapped in StringAttributeDelegate; Long, Double and Integer columns in
 * NumericAttributeDelegate; Boolean columns in AttributeDelegate. Adding
 * a column means adding all of these and registering the constant in the DESCRIPTOR block.
 */
public class Issue implements ParutionMapper, AbstractIssue, Persistable {

  /**
   * Holds the state of this instance and is created from this object and the static DESCRIPTOR.
   * Instance field initialisers run only after class initialisation has finished, so DESCRIPTOR
   * and every attribute already exist when the first Issue is constructed. It is transient, so
   * Java serialization of an Issue would skip the proxy but still write the public xxxProperty and
   * xxxValue fields.
   */
  public final transient EntityProxy<Issue> values = new EntityProxy<>(this, DESCRIPTOR);

  /**
   * Reads the key column through the proxy rather than from idValue, so it reports what the proxy
   * holds for ID.
   */
  public String getId() {
    return values.get(ID);
  }

  /**
   * Key attribute of the type. Its value type is String, so it is wrapped in a
   * StringAttributeDelegate like the other text columns.
   */
  public static final StringAttributeDelegate<Issue, String> ID;

  static {
    AttributeBuilder builder = new AttributeBuilder<>("id", String.class);
    // setProperty and setPropertyState give the attribute its accessors for the value and for its
    // PropertyState. setPropertyName records the getter name only as a string, so renaming getId
    // leaves that string unchanged.
    builder.setProperty(new IssueIdProperty());
    builder.setPropertyName("getId");
    builder.setPropertyState(new IssueIdStateProperty());
    // Only ID sets the key. Copying this block as a template for a new column carries that setting along
    // with it.
    builder.setKey(true);
    builder.setGenerated(false);
    builder.setReadOnly(false);
    builder.setLazy(false);
    builder.setNullable(true);
    builder.setUnique(false);
    // buildString yields the StringAttribute that the delegate below wraps. Numeric columns finish
    // with buildNumeric instead.
    StringAttribute attribute = builder.buildString();
    ID = new StringAttributeDelegate<>(attribute);
  }

  /**
   * The static write hooks return their argument unchanged, so a caller can assign and use the
   * value in one expression. They assign the public field directly and never touch values.
   */
  public static PropertyState setIdProperty(Issue issue, PropertyState value) {
    issue.idProperty = value;
    return value;
  }

  public static String setIdValue(Issue issue, String value) {
    issue.idValue = value;
    return value;
  }

  /**
   * The static read hooks return the raw public field without consulting values.
   */
  public static PropertyState getIdProperty(Issue object) {
    return object.idProperty;
  }

  public static String getIdValue(Issue object) {
    return object.idValue;
  }

  /**
   * Tracked PropertyState for the id column of this instance. It is null until something assigns
   * it.
   */
  public PropertyState idProperty;

  /**
   * Backing storage for the id value, null until assigned.
   */
  public String idValue;

  /**
   * Declared with Long as the value type, while the builder below registers the primitive
   * long.class.
   */
  public static final NumericAttributeDelegate<Issue, Long> LAST_MODIFIED;

  static {
    AttributeBuilder builder = new AttributeBuilder<>("lastModified", long.class);
    builder.setProperty(new IssueLastModifiedProperty());
    builder.setPropertyName("getLastModified");
    builder.setPropertyState(new IssueLastModifiedStateProperty());
    builder.setGenerated(false);
    builder.setReadOnly(false);
    builder.setLazy(false);
    builder.setNullable(true);
    builder.setUnique(false);
    // Only LAST_MODIFIED, LAST_OPENED, RATIO, STATUS and PURCHASE_TYPE set a default value. RATIO uses "0.0" and
    // the others use "0".
    builder.setDefaultValue("0");
    NumericAttribute attribute = builder.buildNumeric();
    LAST_MODIFIED = new NumericAttributeDelegate<>(attribute);
  }

  public static PropertyState setLastModifiedProperty(Issue issue, PropertyState value) {
    issue.lastModifiedProperty = value;
    return value;
  }

  /**
   * Takes and stores a primitive long, so this field can never hold null and starts at 0.
   */
  public static long setLastModifiedValue(Issue issue, long value) {
    issue.lastModifiedValue = value;
    return value;
  }

  public static PropertyState getLastModifiedProperty(Issue object) {
    return object.lastModifiedProperty;
  }

  public static long getLastModifiedValue(Issue object) {
    return object.lastModifiedValue;
  }

  public PropertyState lastModifiedProperty;

  public long lastModifiedValue;

  /**
   * Unboxes the Long returned by the proxy into a long. This requires the proxy to hand back a
   * non-null value for LAST_MODIFIED.
   */
  public long getLastModified() {
    return values.get(LAST_MODIFIED);
  }

  /**
   * Boxes the long into a Long for the proxy.
   */
  public void setLastModified(long value) {
    values.set(LAST_MODIFIED, value);
  }

  /**
   * Same shape as LAST_MODIFIED: a long column with default "0" that is nullable in its attribute
   * settings.
   */
  public static final NumericAttributeDelegate<Issue, Long> LAST_OPENED;

  static {
    AttributeBuilder builder = new AttributeBuilder<>("lastOpened", long.class);
    builder.setProperty(new IssueLastOpenedProperty());
    builder.setPropertyName("getLastOpened");
    builder.setPropertyState(new IssueLastOpenedStateProperty());
    builder.setGenerated(false);
    builder.setReadOnly(false);
    builder.setLazy(false);
    builder.setNullable(true);
    builder.setUnique(false);
    builder.setDefaultValue("0");
    NumericAttribute attribute = builder.buildNumeric();
    LAST_OPENED = new NumericAttributeDelegate<>(attribute);
  }

  public static PropertyState setLastOpenedProperty(Issue issue, PropertyState value) {
    issue.lastOpenedProperty = value;
    return value;
  }

  public static long setLastOpenedValue(Issue issue, long value) {
    issue.lastOpenedValue = value;
    return value;
  }

  public static PropertyState getLastOpenedProperty(Issue object) {
    return object.lastOpenedProperty;
  }

  public static long getLastOpenedValue(Issue object) {
    return object.lastOpenedValue;
  }

  public PropertyState lastOpenedProperty;

  public long lastOpenedValue;

  /**
   * Unboxes the proxy's Long in the same way as getLastModified.
   */
  public long getLastOpened() {
    return values.get(LAST_OPENED);
  }

  public void setLastOpened(long value) {
    values.set(LAST_OPENED, value);
  }

  /**
   * Calls doubleValue() on the Double from the proxy, so RATIO must not come back null when this
   * is called. Declaring this method above the RATIO field is legal, because the method body runs
   * only after class initialisation.
   */
  public double getRatio() {
    return values.get(RATIO).doubleValue();
  }

  /**
   * The one Double column. It is registered with double.class and has the default "0.0".
   */
  public static final NumericAttributeDelegate<Issue, Double> RATIO;

  static {
    AttributeBuilder builder = new AttributeBuilder<>("ratio", double.class);
    builder.setProperty(new IssueRatioProperty());
    builder.setPropertyName("getRatio");
    builder.setPropertyState(new IssueRatioStateProperty());
    builder.setGenerated(false);
    builder.setReadOnly(false);
    builder.setLazy(false);
    builder.setNullable(true);
    builder.setUnique(false);
    builder.setDefaultValue("0.0");
    NumericAttribute attribute = builder.buildNumeric();
    RATIO = new NumericAttributeDelegate<>(attribute);
  }

  public static PropertyState setRatioProperty(Issue issue, PropertyState value) {
    issue.ratioProperty = value;
    return value;
  }

  public static double setRatioValue(Issue issue, double value) {
    issue.ratioValue = value;
    return value;
  }

  public static PropertyState getRatioProperty(Issue object) {
    return object.ratioProperty;
  }

  public static double getRatioValue(Issue object) {
    return object.ratioValue;
  }

  public PropertyState ratioProperty;

  /**
   * Primitive double, 0.0 until assigned.
   */
  public double ratioValue;

  /**
   * Integer column registered under the property name getStatus. Within this class it is read only
   * through values or its static hooks.
   */
  public static final NumericAttributeDelegate<Issue, Integer> STATUS;

  static {
    AttributeBuilder builder = new AttributeBuilder<>("status", int.class);
    builder.setProperty(new IssueStatusProperty());
    builder.setPropertyName("getStatus");
    builder.setPropertyState(new IssueStatusStateProperty());
    builder.setGenerated(false);
    builder.setReadOnly(false);
    builder.setLazy(false);
    builder.setNullable(true);
    builder.setUnique(false);
    builder.setDefaultValue("0");
    NumericAttribute attribute = builder.buildNumeric();
    STATUS = new NumericAttributeDelegate<>(attribute);
  }

  public static PropertyState setStatusProperty(Issue issue, PropertyState value) {
    issue.statusProperty = value;
    return value;
  }

  public static int setStatusValue(Issue issue, int value) {
    issue.statusValue = value;
    return value;
  }

  public static PropertyState getStatusProperty(Issue object) {
    return object.statusProperty;
  }

  public static int getStatusValue(Issue object) {
    return object.statusValue;
  }

  public PropertyState statusProperty;

  /**
   * Primitive int, 0 until assigned.
   */
  public int statusValue;

  /**
   * Calls intValue() on the Integer from the proxy, so PURCHASE_TYPE must not be null when this
   * getter runs.
   */
  public int getPurchaseType() {
    return values.get(PURCHASE_TYPE).intValue();
  }

  public static final NumericAttributeDelegate<Issue, Integer> PURCHASE_TYPE;

  static {
    AttributeBuilder builder = new AttributeBuilder<>("purchaseType", int.class);
    builder.setProperty(new IssuePurchaseTypeProperty());
    builder.setPropertyName("getPurchaseType");
    builder.setPropertyState(new IssuePurchaseTypeStateProperty());
    builder.setGenerated(false);
    builder.setReadOnly(false);
    builder.setLazy(false);
    builder.setNullable(true);
    builder.setUnique(false);
    builder.setDefaultValue("0");
    NumericAttribute attribute = builder.buildNumeric();
    PURCHASE_TYPE = new NumericAttributeDelegate<>(attribute);
  }

  /**
   * The instance setters (this one, setSectionTagId, setPurchased, setFree, setLastModified and
   * setLastOpened) write through values. Every other column is set only through values or its
   * static setXxxValue, which assigns the field and does not call values.
   */
  public void setPurchaseType(int value) {
    values.set(PURCHASE_TYPE, value);
  }

  public static PropertyState setPurchaseTypeProperty(Issue issue, PropertyState value) {
    issue.purchaseTypeProperty = value;
    return value;
  }

  public static int setPurchaseTypeValue(Issue issue, int value) {
    issue.purchaseTypeValue = value;
    return value;
  }

  public static PropertyState getPurchaseTypeProperty(Issue object) {
    return object.purchaseTypeProperty;
  }

  public static int getPurchaseTypeValue(Issue object) {
    return object.purchaseTypeValue;
  }

  public PropertyState purchaseTypeProperty;

  /**
   * Primitive int, 0 until assigned, the same starting value as the column default "0".
   */
  public int purchaseTypeValue;

  /**
   * Returns what the proxy holds, null included, because TITLE is a nullable String column.
   */
  public String getTitle() {
    return values.get(TITLE);
  }

  public static final StringAttributeDelegate<Issue, String> TITLE;

  static {
    AttributeBuilder builder = new AttributeBuilder<>("title", String.class);
    builder.setProperty(new IssueTitleProperty());
    builder.setPropertyName("getTitle");
    builder.setPropertyState(new IssueTitleStateProperty());
    builder.setGenerated(false);
    builder.setReadOnly(false);
    builder.setLazy(false);
    builder.setNullable(true);
    builder.setUnique(false);
    StringAttribute attribute = builder.buildString();
    TITLE = new StringAttributeDelegate<>(attribute);
  }

  public static PropertyState setTitleProperty(Issue issue, PropertyState value) {
    issue.titleProperty = value;
    return value;
  }

  public static String setTitleValue(Issue issue, String value) {
    issue.titleValue = value;
    return value;
  }

  public static PropertyState getTitleProperty(Issue object) {
    return object.titleProperty;
  }

  public static String getTitleValue(Issue object) {
    return object.titleValue;
  }

  public PropertyState titleProperty;

  public String titleValue;

  /**
   * The issue number is stored as text, not as a number. Ordering on NUMBER therefore compares
   * strings, and "10" sorts before "9".
   */
  public String getNumber() {
    return values.get(NUMBER);
  }

  public static final StringAttributeDelegate<Issue, String> NUMBER;

  static {
    AttributeBuilder builder = new AttributeBuilder<>("number", String.class);
    builder.setProperty(new IssueNumberProperty());
    builder.setPropertyName("getNumber");
    builder.setPropertyState(new IssueNumberStateProperty());
    builder.setGenerated(false);
    builder.setReadOnly(false);
    builder.setLazy(false);
    builder.setNullable(true);
    builder.setUnique(false);
    StringAttribute attribute = builder.buildString();
    NUMBER = new StringAttributeDelegate<>(attribute);
  }

  public static PropertyState setNumberProperty(Issue issue, PropertyState value) {
    issue.numberProperty = value;
    return value;
  }

  public static String setNumberValue(Issue issue, String value) {
    issue.numberValue = value;
    return value;
  }

  public static PropertyState getNumberProperty(Issue object) {
    return object.numberProperty;
  }

  public static String getNumberValue(Issue object) {
    return object.numberValue;
  }

  public PropertyState numberProperty;

  public String numberValue;

  /**
   * The date is a plain string with no parsing or format check here. Ordering on DATE is textual,
   * so it follows calendar order only if the stored format does.
   */
  public String getDate() {
    return values.get(DATE);
  }

  public static final StringAttributeDelegate<Issue, String> DATE;

  static {
    AttributeBuilder builder = new AttributeBuilder<>("date", String.class);
    builder.setProperty(new IssueDateProperty());
    builder.setPropertyName("getDate");
    builder.setPropertyState(new IssueDateStateProperty());
    builder.setGenerated(false);
    builder.setReadOnly(false);
    builder.setLazy(false);
    builder.setNullable(true);
    builder.setUnique(false);
    StringAttribute attribute = builder.buildString();
    DATE = new StringAttributeDelegate<>(attribute);
  }

  public static PropertyState setDateProperty(Issue issue, PropertyState value) {
    issue.dateProperty = value;
    return value;
  }

  public static String setDateValue(Issue issue, String value) {
    issue.dateValue = value;
    return value;
  }

  public static PropertyState getDateProperty(Issue object) {
    return object.dateProperty;
  }

  public static String getDateValue(Issue object) {
    return object.dateValue;
  }

  public PropertyState dateProperty;

  public String dateValue;

  /**
   * Stored as a String, unlike LAST_MODIFIED and LAST_OPENED, which hold longs.
   */
  public String getLastUploaded() {
    return values.get(LAST_UPLOADED);
  }

  public static final StringAttributeDelegate<Issue, String> LAST_UPLOADED;

  static {
    AttributeBuilder builder = new AttributeBuilder<>("lastUploaded", String.class);
    builder.setProperty(new IssueLastUploadedProperty());
    builder.setPropertyName("getLastUploaded");
    builder.setPropertyState(new IssueLastUploadedStateProperty());
    builder.setGenerated(false);
    builder.setReadOnly(false);
    builder.setLazy(false);
    builder.setNullable(true);
    builder.setUnique(false);
    StringAttribute attribute = builder.buildString();
    LAST_UPLOADED = new StringAttributeDelegate<>(attribute);
  }

  public static PropertyState setLastUploadedProperty(Issue issue, PropertyState value) {
    issue.lastUploadedProperty = value;
    return value;
  }

  public static String setLastUploadedValue(Issue issue, String value) {
    issue.lastUploadedValue = value;
    return value;
  }

  public static PropertyState getLastUploadedProperty(Issue object) {
    return object.lastUploadedProperty;
  }

  public static String getLastUploadedValue(Issue object) {
    return object.lastUploadedValue;
  }

  public PropertyState lastUploadedProperty;

  public String lastUploadedValue;

  /**
   * Reads BOOKMARKED_PAGE. The builder below records getBookmarkedPage as the property name, which
   * is not this method's name, so both need checking if either is renamed.
   */
  public String getBookmark() {
    return values.get(BOOKMARKED_PAGE);
  }

  public static final StringAttributeDelegate<Issue, String> BOOKMARKED_PAGE;

  static {
    AttributeBuilder builder = new AttributeBuilder<>("bookmarkedPage", String.class);
    builder.setProperty(new IssueBookmarkedPageProperty());
    builder.setPropertyName("getBookmarkedPage");
    builder.setPropertyState(new IssueBookmarkedPageStateProperty());
    builder.setGenerated(false);
    builder.setReadOnly(false);
    builder.setLazy(false);
    builder.setNullable(true);
    builder.setUnique(false);
    StringAttribute attribute = builder.buildString();
    BOOKMARKED_PAGE = new StringAttributeDelegate<>(attribute);
  }

  public static PropertyState setBookmarkedPageProperty(Issue issue, PropertyState value) {
    issue.bookmarkedPageProperty = value;
    return value;
  }

  public static String setBookmarkedPageValue(Issue issue, String value) {
    issue.bookmarkedPageValue = value;
    return value;
  }

  public static PropertyState getBookmarkedPageProperty(Issue object) {
    return object.bookmarkedPageProperty;
  }

  public static String getBookmarkedPageValue(Issue object) {
    return object.bookmarkedPageValue;
  }

  public PropertyState bookmarkedPageProperty;

  public String bookmarkedPageValue;

  /**
   * Returns the product identifier string as the proxy holds it, with no checking here.
   */
  public String getProductId() {
    return values.get(PRODUCT_ID);
  }

  public static final StringAttributeDelegate<Issue, String> PRODUCT_ID;

  static {
    AttributeBuilder builder = new AttributeBuilder<>("productId", String.class);
    builder.setProperty(new IssueProductIdProperty());
    builder.setPropertyName("getProductId");
    builder.setPropertyState(new IssueProductIdStateProperty());
    builder.setGenerated(false);
    builder.setReadOnly(false);
    builder.setLazy(false);
    builder.setNullable(true);
    builder.setUnique(false);
    StringAttribute attribute = builder.buildString();
    PRODUCT_ID = new StringAttributeDelegate<>(attribute);
  }

  public static PropertyState setProductIdProperty(Issue issue, PropertyState value) {
    issue.productIdProperty = value;
    return value;
  }

  public static String setProductIdValue(Issue issue, String value) {
    issue.productIdValue = value;
    return value;
  }

  public static PropertyState getProductIdProperty(Issue object) {
    return object.productIdProperty;
  }

  public static String getProductIdValue(Issue object) {
    return object.productIdValue;
  }

  public PropertyState productIdProperty;

  public String productIdValue;

  /**
   * Reads the same attribute that the alias TAGS refers to.
   */
  public String getSectionTagId() {
    return values.get(SECTION_TAG_ID);
  }

  public static final StringAttributeDelegate<Issue, String> SECTION_TAG_ID;

  static {
    AttributeBuilder builder = new AttributeBuilder<>("sectionTagId", String.class);
    builder.setProperty(new IssueSectionTagIdProperty());
    builder.setPropertyName("getSectionTagId");
    builder.setPropertyState(new IssueSectionTagIdStateProperty());
    builder.setGenerated(false);
    builder.setReadOnly(false);
    builder.setLazy(false);
    builder.setNullable(true);
    builder.setUnique(false);
    StringAttribute attribute = builder.buildString();
    SECTION_TAG_ID = new StringAttributeDelegate<>(attribute);
  }

  /**
   * A second name for the same delegate object, not a separate column. Queries built with TAGS
   * target sectionTagId, and only SECTION_TAG_ID is registered in DESCRIPTOR. It must stay below
   * the static block that assigns SECTION_TAG_ID, because it reads that blank final during class
   * initialisation.
   */
  public static final StringAttributeDelegate<Issue, String> TAGS = SECTION_TAG_ID;

  public void setSectionTagId(String value) {
    values.set(SECTION_TAG_ID, value);
  }

  public static PropertyState setSectionTagIdProperty(Issue issue, PropertyState value) {
    issue.sectionTagIdProperty = value;
    return value;
  }

  public static String setSectionTagIdValue(Issue issue, String value) {
    issue.sectionTagIdValue = value;
    return value;
  }

  public static PropertyState getSectionTagIdProperty(Issue object) {
    return object.sectionTagIdProperty;
  }

  public static String getSectionTagIdValue(Issue object) {
    return object.sectionTagIdValue;
  }

  public PropertyState sectionTagIdProperty;

  public String sectionTagIdValue;

  /**
   * Calls intValue() on the Integer from the proxy. This matches PAGES being set non-nullable.
   */
  public int getPages() {
    return values.get(PAGES).intValue();
  }

  /**
   * Alias of getPages with no further logic. Both read the PAGES column.
   */
  public int getPageCount() {
    return getPages();
  }

  /**
   * Non-nullable, and it sets no default value, unlike LAST_MODIFIED or STATUS.
   */
  public static final NumericAttributeDelegate<Issue, Integer> PAGES;

  static {
    AttributeBuilder builder = new AttributeBuilder<>("pages", int.class);
    builder.setProperty(new IssuePagesProperty());
    builder.setPropertyName("getPages");
    builder.setPropertyState(new IssuePagesStateProperty());
    builder.setGenerated(false);
    builder.setReadOnly(false);
    builder.setLazy(false);
    // PAGES, TOKEN_EXPIRY, TOKEN_TYPE and PURCHASED set nullable to false; every other column sets it to
    // true.
    builder.setNullable(false);
    builder.setUnique(false);
    NumericAttribute attribute = builder.buildNumeric();
    PAGES = new NumericAttributeDelegate<>(attribute);
  }

  public static PropertyState setPagesProperty(Issue issue, PropertyState value) {
    issue.pagesProperty = value;
    return value;
  }

  public static int setPagesValue(Issue issue, int value) {
    issue.pagesValue = value;
    return value;
  }

  public static PropertyState getPagesProperty(Issue object) {
    return object.pagesProperty;
  }

  public static int getPagesValue(Issue object) {
    return object.pagesValue;
  }

  public PropertyState pagesProperty;

  /**
   * Primitive int, 0 until assigned.
   */
  public int pagesValue;

  /**
   * Returns the raw contents string. Nothing in this class keeps HAS_TOC in step with TOC, because
   * each is stored independently.
   */
  public String getToc() {
    return values.get(TOC);
  }

  public static final StringAttributeDelegate<Issue, String> TOC;

  static {
    AttributeBuilder builder = new AttributeBuilder<>("toc", String.class);
    builder.setProperty(new IssueTocProperty());
    builder.setPropertyName("getToc");
    builder.setPropertyState(new IssueTocStateProperty());
    builder.setGenerated(false);
    builder.setReadOnly(false);
    builder.setLazy(false);
    builder.setNullable(true);
    builder.setUnique(false);
    StringAttribute attribute = builder.buildString();
    TOC = new StringAttributeDelegate<>(attribute);
  }

  public static PropertyState setTocProperty(Issue issue, PropertyState value) {
    issue.tocProperty = value;
    return value;
  }

  public static String setTocValue(Issue issue, String value) {
    issue.tocValue = value;
    return value;
  }

  public static PropertyState getTocProperty(Issue object) {
    return object.tocProperty;
  }

  public static String getTocValue(Issue object) {
    return object.tocValue;
  }

  public PropertyState tocProperty;

  public String tocValue;

  /**
   * Returned exactly as stored, with no parsing or splitting in this class.
   */
  public String getAssets() {
    return values.get(ASSETS);
  }

  public static final StringAttributeDelegate<Issue, String> ASSETS;

  static {
    AttributeBuilder builder = new AttributeBuilder<>("assets", String.class);
    builder.setProperty(new IssueAssetsProperty());
    builder.setPropertyName("getAssets");
    builder.setPropertyState(new IssueAssetsStateProperty());
    builder.setGenerated(false);
    builder.setReadOnly(false);
    builder.setLazy(false);
    builder.setNullable(true);
    builder.setUnique(false);
    StringAttribute attribute = builder.buildString();
    ASSETS = new StringAttributeDelegate<>(attribute);
  }

  public static PropertyState setAssetsProperty(Issue issue, PropertyState value) {
    issue.assetsProperty = value;
    return value;
  }

  public static String setAssetsValue(Issue issue, String value) {
    issue.assetsValue = value;
    return value;
  }

  public static PropertyState getAssetsProperty(Issue object) {
    return object.assetsProperty;
  }

  public static String getAssetsValue(Issue object) {
    return object.assetsValue;
  }

  public PropertyState assetsProperty;

  public String assetsValue;

  /**
   * Token string column. Within this class it is reached only through values and its static hooks.
   */
  public static final StringAttributeDelegate<Issue, String> TOKEN;

  static {
    AttributeBuilder builder = new AttributeBuilder<>("token", String.class);
    builder.setProperty(new IssueTokenProperty());
    builder.setPropertyName("getToken");
    builder.setPropertyState(new IssueTokenStateProperty());
    builder.setGenerated(false);
    builder.setReadOnly(false);
    builder.setLazy(false);
    builder.setNullable(true);
    builder.setUnique(false);
    StringAttribute attribute = builder.buildString();
    TOKEN = new StringAttributeDelegate<>(attribute);
  }

  public static PropertyState setTokenProperty(Issue issue, PropertyState value) {
    issue.tokenProperty = value;
    return value;
  }

  public static String setTokenValue(Issue issue, String value) {
    issue.tokenValue = value;
    return value;
  }

  public static PropertyState getTokenProperty(Issue object) {
    return object.tokenProperty;
  }

  public static String getTokenValue(Issue object) {
    return object.tokenValue;
  }

  public PropertyState tokenProperty;

  public String tokenValue;

  /**
   * Non-nullable long column with no default value. Its backing field is a primitive and starts at
   * 0.
   */
  public static final NumericAttributeDelegate<Issue, Long> TOKEN_EXPIRY;

  static {
    AttributeBuilder builder = new AttributeBuilder<>("tokenExpiry", long.class);
    builder.setProperty(new IssueTokenExpiryProperty());
    builder.setPropertyName("getTokenExpiry");
    builder.setPropertyState(new IssueTokenExpiryStateProperty());
    builder.setGenerated(false);
    builder.setReadOnly(false);
    builder.setLazy(false);
    builder.setNullable(false);
    builder.setUnique(false);
    NumericAttribute attribute = builder.buildNumeric();
    TOKEN_EXPIRY = new NumericAttributeDelegate<>(attribute);
  }

  public static PropertyState setTokenExpiryProperty(Issue issue, PropertyState value) {
    issue.tokenExpiryProperty = value;
    return value;
  }

  public static long setTokenExpiryValue(Issue issue, long value) {
    issue.tokenExpiryValue = value;
    return value;
  }

  public static PropertyState getTokenExpiryProperty(Issue object) {
    return object.tokenExpiryProperty;
  }

  public static long getTokenExpiryValue(Issue object) {
    return object.tokenExpiryValue;
  }

  public PropertyState tokenExpiryProperty;

  public long tokenExpiryValue;

  /**
   * Non-nullable int column which, like TOKEN_EXPIRY, sets no default value.
   */
  public static final NumericAttributeDelegate<Issue, Integer> TOKEN_TYPE;

  static {
    AttributeBuilder builder = new AttributeBuilder<>("tokenType", int.class);
    builder.setProperty(new IssueTokenTypeProperty());
    builder.setPropertyName("getTokenType");
    builder.setPropertyState(new IssueTokenTypeStateProperty());
    builder.setGenerated(false);
    builder.setReadOnly(false);
    builder.setLazy(false);
    builder.setNullable(false);
    builder.setUnique(false);
    NumericAttribute attribute = builder.buildNumeric();
    TOKEN_TYPE = new NumericAttributeDelegate<>(attribute);
  }

  public static PropertyState setTokenTypeProperty(Issue issue, PropertyState value) {
    issue.tokenTypeProperty = value;
    return value;
  }

  public static int setTokenTypeValue(Issue issue, int value) {
    issue.tokenTypeValue = value;
    return value;
  }

  public static PropertyState getTokenTypeProperty(Issue object) {
    return object.tokenTypeProperty;
  }

  public static int getTokenTypeValue(Issue object) {
    return object.tokenTypeValue;
  }

  public PropertyState tokenTypeProperty;

  public int tokenTypeValue;

  /**
   * Registered with the primitive boolean.class and non-nullable. HAS_TOC instead uses
   * Boolean.class and is nullable.
   */
  public static final AttributeDelegate<Issue, Boolean> PURCHASED;

  static {
    AttributeBuilder builder = new AttributeBuilder<>("purchased", boolean.class);
    builder.setProperty(new IssuePurchasedProperty());
    builder.setPropertyName("getPurchased");
    builder.setPropertyState(new IssuePurchasedStateProperty());
    builder.setGenerated(false);
    builder.setReadOnly(false);
    builder.setLazy(false);
    builder.setNullable(false);
    builder.setUnique(false);
    // build() yields a generic QueryAttribute rather than a string or numeric one, so it is
    // wrapped in a plain AttributeDelegate.
    QueryAttribute attribute = builder.build();
    PURCHASED = new AttributeDelegate<>(attribute);
  }

  /**
   * Unboxes the proxy's Boolean into a boolean. This matches PURCHASED being set non-nullable.
   */
  public boolean getPurchased() {
    return values.get(PURCHASED);
  }

  /**
   * Alias of getPurchased. Both read PURCHASED through the proxy.
   */
  public boolean isPurchased() {
    return getPurchased();
  }

  public void setPurchased(boolean value) {
    values.set(PURCHASED, value);
  }

  public static PropertyState setPurchasedProperty(Issue issue, PropertyState value) {
    issue.purchasedProperty = value;
    return value;
  }

  public static boolean setPurchasedValue(Issue issue, boolean value) {
    issue.purchasedValue = value;
    return value;
  }

  public static PropertyState getPurchasedProperty(Issue object) {
    return object.purchasedProperty;
  }

  public static boolean getPurchasedValue(Issue object) {
    return object.purchasedValue;
  }

  public PropertyState purchasedProperty;

  /**
   * Primitive boolean, false until assigned.
   */
  public boolean purchasedValue;

  /**
   * Price kept as a String, so no numeric rounding or arithmetic applies to it in this class.
   */
  public static final StringAttributeDelegate<Issue, String> PRICE;

  static {
    AttributeBuilder builder = new AttributeBuilder<>("price", String.class);
    builder.setProperty(new IssuePriceProperty());
    builder.setPropertyName("getPrice");
    builder.setPropertyState(new IssuePriceStateProperty());
    builder.setGenerated(false);
    builder.setReadOnly(false);
    builder.setLazy(false);
    builder.setNullable(true);
    builder.setUnique(false);
    StringAttribute attribute = builder.buildString();
    PRICE = new StringAttributeDelegate<>(attribute);
  }

  public static PropertyState setPriceProperty(Issue issue, PropertyState value) {
    issue.priceProperty = value;
    return value;
  }

  public static String setPriceValue(Issue issue, String value) {
    issue.priceValue = value;
    return value;
  }

  public static PropertyState getPriceProperty(Issue object) {
    return object.priceProperty;
  }

  public static String getPriceValue(Issue object) {
    return object.priceValue;
  }

  public PropertyState priceProperty;

  public String priceValue;

  /**
   * Returns the stored receipt string, or null, through the proxy.
   */
  public String getReceipt() {
    return values.get(RECEIPT);
  }

  public static final StringAttributeDelegate<Issue, String> RECEIPT;

  static {
    AttributeBuilder builder = new AttributeBuilder<>("receipt", String.class);
    builder.setProperty(new IssueReceiptProperty());
    builder.setPropertyName("getReceipt");
    builder.setPropertyState(new IssueReceiptStateProperty());
    // RECEIPT finishes with buildString(), while the two Boolean columns FREE and HAS_TOC finish with build().
    builder.setGenerated(false);
    builder.setReadOnly(false);
    builder.setLazy(false);
    builder.setNullable(true);
    builder.setUnique(false);
    StringAttribute attribute = builder.buildString();
    RECEIPT = new StringAttributeDelegate<>(attribute);
  }

  public static PropertyState setReceiptProperty(Issue issue, PropertyState value) {
    issue.receiptProperty = value;
    return value;
  }

  public static String setReceiptValue(Issue issue, String value) {
    issue.receiptValue = value;
    return value;
  }

  public static PropertyState getReceiptProperty(Issue object) {
    return object.receiptProperty;
  }

  public static String getReceiptValue(Issue object) {
    return object.receiptValue;
  }

  public PropertyState receiptProperty;

  public String receiptValue;

  /**
   * Returns a primitive unboxed from the proxy's Boolean, which matches FREE being set
   * non-nullable.
   */
  public boolean getFree() {
    return values.get(FREE);
  }

  public static final AttributeDelegate<Issue, Boolean> FREE;

  static {
    AttributeBuilder builder = new AttributeBuilder<>("free", boolean.class);
    builder.setProperty(new IssueFreeProperty());
    builder.setPropertyName("getFree");
    builder.setPropertyState(new IssueFreeStateProperty());
    builder.setGenerated(false);
    builder.setReadOnly(false);
    builder.setLazy(false);
    // FREE passes false to setNullable where RECEIPT and HAS_TOC pass true. Otherwise these three blocks
    // make the same calls.
    builder.setNullable(false);
    builder.setUnique(false);
    QueryAttribute attribute = builder.build();
    FREE = new AttributeDelegate<>(attribute);
  }

  public void setFree(boolean value) {
    values.set(FREE, value);
  }

  public static PropertyState setFreeProperty(Issue issue, PropertyState value) {
    issue.freeProperty = value;
    return value;
  }

  public static boolean setFreeValue(Issue issue, boolean value) {
    issue.freeValue = value;
    return value;
  }

  public static PropertyState getFreeProperty(Issue object) {
    return object.freeProperty;
  }

  public static boolean getFreeValue(Issue object) {
    return object.freeValue;
  }

  public PropertyState freeProperty;

  public boolean freeValue;

  /**
   * Returns the boxed Boolean, so null reaches the caller. Callers get three possible states:
   * true, false or null.
   */
  public Boolean getHasToc() {
    return values.get(HAS_TOC);
  }

  public static final AttributeDelegate<Issue, Boolean> HAS_TOC;

  static {
    AttributeBuilder builder = new AttributeBuilder<>("hasToc", Boolean.class);
    builder.setProperty(new IssueHasTocProperty());
    builder.setPropertyName("getHasToc");
    builder.setPropertyState(new IssueHasTocStateProperty());
    builder.setGenerated(false);
    builder.setReadOnly(false);
    builder.setLazy(false);
    builder.setNullable(true);
    builder.setUnique(false);
    QueryAttribute attribute = builder.build();
    HAS_TOC = new AttributeDelegate<>(attribute);
  }

  public static PropertyState setHasTocProperty(Issue issue, PropertyState value) {
    issue.hasTocProperty = value;
    return value;
  }

  /**
   * The parameter and field are boxed, so null can be stored here, unlike with setPurchasedValue
   * and setFreeValue.
   */
  public static Boolean setHasTocValue(Issue issue, Boolean value) {
    issue.hasTocValue = value;
    return value;
  }

  public static PropertyState getHasTocProperty(Issue object) {
    return object.hasTocProperty;
  }

  public static Boolean getHasTocValue(Issue object) {
    return object.hasTocValue;
  }

  public PropertyState hasTocProperty;

  /**
   * Boxed field, null until assigned.
   */
  public Boolean hasTocValue;

  /**
   * The static and instance forms return the same values proxy, and neither creates a new one.
   */
  public static EntityProxy<Issue> getProxy(Issue object) {
    return object.values;
  }

  public EntityProxy<Issue> getProxy() {
    return values;
  }

  /** Same as ParutionMapper.fromParution. */
  public static Issue fromParution(com.telsanex.elisa.data.network.model.NetworkParution parution) {
    // Static, so Java code can reach the Kotlin companion's mapper through Issue. The returned
    // object is whatever that mapper builds.
    return ParutionMapper.Companion.fromParution(parution);
  }

  /**
   * Type metadata shared by all Issue instances. The proxy of each instance is bound to it through
   * the values initialiser.
   */
  public static final Type<Issue> DESCRIPTOR;

  static {
    // The second argument is the name given to the type, which here differs from the class name.
    TypeBuilder typeBuilder = new TypeBuilder<>(Issue.class, "IIssue");
    // Records ParutionMapper, one of the interfaces Issue implements, as the base type.
    typeBuilder.setBaseType(ParutionMapper.class);
    // Cacheable lets the entity store keep Issue objects in its entity cache. A read may then hand
    // back an already loaded instance.
    typeBuilder.setCacheable(true);
    typeBuilder.setImmutable(false);
    typeBuilder.setReadOnly(false);
    typeBuilder.setStateless(false);
    typeBuilder.setView(false);
    // setFactory and setProxyProvider are the requery hooks for creating new Issue objects and for
    // getting the proxy of an existing one.
    typeBuilder.setFactory(new IssueFactory());
    typeBuilder.setProxyProvider(new IssueProxyProvider());
    // Attributes are added in this order, not in declaration order. Each of the 24 attribute
    // constants is added once, and TAGS is not added because it is the same object as
    // SECTION_TAG_ID.
    typeBuilder.addAttribute((Attribute) ASSETS);
    typeBuilder.addAttribute((Attribute) PURCHASE_TYPE);
    typeBuilder.addAttribute((Attribute) PAGES);
    typeBuilder.addAttribute((Attribute) NUMBER);
    typeBuilder.addAttribute((Attribute) TOKEN_EXPIRY);
    typeBuilder.addAttribute((Attribute) PRICE);
    typeBuilder.addAttribute((Attribute) LAST_MODIFIED);
    typeBuilder.addAttribute((Attribute) RATIO);
    typeBuilder.addAttribute((Attribute) TOC);
    typeBuilder.addAttribute((Attribute) LAST_UPLOADED);
    typeBuilder.addAttribute((Attribute) HAS_TOC);
    typeBuilder.addAttribute((Attribute) PRODUCT_ID);
    typeBuilder.addAttribute((Attribute) PURCHASED);
    typeBuilder.addAttribute((Attribute) FREE);
    typeBuilder.addAttribute((Attribute) DATE);
    typeBuilder.addAttribute((Attribute) STATUS);
    typeBuilder.addAttribute((Attribute) SECTION_TAG_ID);
    typeBuilder.addAttribute((Attribute) RECEIPT);
    typeBuilder.addAttribute((Attribute) LAST_OPENED);
    typeBuilder.addAttribute((Attribute) TOKEN_TYPE);
    typeBuilder.addAttribute((Attribute) TITLE);
    typeBuilder.addAttribute((Attribute) ID);
    typeBuilder.addAttribute((Attribute) TOKEN);
    typeBuilder.addAttribute((Attribute) BOOKMARKED_PAGE);
    // This block reads every attribute constant, so it has to stay below all of their static
    // blocks. Java runs static initialisers in textual order, and reading these blank finals
    // before they are assigned does not compile.
    DESCRIPTOR = typeBuilder.build();
  }

  /**
   * The instanceof check makes equals return false for null and for any object that is not an
   * Issue. Otherwise the result is whatever the two proxies' equals reports.
   */
  @Override public boolean equals(Object o) {
    return o instanceof Issue && ((Issue) o).values.equals(values);
  }

  /**
   * Hashing comes from the same proxy that equals compares, which keeps the two consistent.
   */
  @Override public int hashCode() {
    return values.hashCode();
  }

  /**
   * The text comes entirely from the proxy's toString.
   */
  @Override public String toString() {
    return values.toString();
  }
}
