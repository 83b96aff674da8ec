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

/** Entity describing a section tag; attribute access goes through its proxy */

public class SectionTag implements TitreMapper, Persistable {

    /** The string id of the section tag */
    public String id;

    /**
     * These hold the raw values. The static getters read them directly, while the *Value methods
     * read through binding.
     */
    public String sectionId;
    public String tagId;
    public String sectionTitle;
    public String tagTitle;
    /**
     * These are boxed types, so position and hiddenOnHome stay null until they are set.
     */
    public Integer position;
    public Boolean hiddenOnHome;

    public static final AttributeDelegate<SectionTag, Boolean> HIDDEN_ON_HOME;
    public static final NumericAttributeDelegate<SectionTag, Integer> POSITION;
    public static final StringAttributeDelegate<SectionTag, String> ID;
    public static final StringAttributeDelegate<SectionTag, String> SECTION_ID;
    public static final StringAttributeDelegate<SectionTag, String> TAG_ID;
    public static final StringAttributeDelegate<SectionTag, String> SECTION_TITLE;
    public static final StringAttributeDelegate<SectionTag, String> TAG_TITLE;
    public static final Type<SectionTag> descriptor;

    /**
     * Built from descriptor, which the static block assigns during class initialisation, so
     * descriptor is set before any instance exists.
     */
    public final transient EntityProxy<SectionTag> binding = new EntityProxy<>(this, SectionTag.descriptor);

    /** Property state of each attribute */
    public PropertyState hiddenOnHomeRef;
    public PropertyState positionRef;
    public PropertyState idRef;
    public PropertyState sectionIdRef;
    public PropertyState tagIdRef;
    public PropertyState sectionTitleRef;
    public PropertyState tagTitleRef;

    /** Returns the id read through the proxy */
    public String getIdValue() {
        // Reads through binding, unlike getId, which returns the id field directly.
        return this.binding.get(ID);
    }

    /** Returns the section title read through the proxy */
    public String getSectionTitleValue() {
        return this.binding.get(SECTION_TITLE);
    }

    /** Returns the tag id read through the proxy */
    public String getTagIdValue() {
        return this.binding.get(TAG_ID);
    }

    /** Returns the id of the sectionTag */
    public static String getId(final SectionTag instance) {

        return instance.id;

    }

    /** Returns the section title of the sectionTag */
    public static String getSectionTitle(final SectionTag instance) {

        return instance.sectionTitle;

    }

    /** Returns the tag id of the sectionTag */
    public static String getTagId(final SectionTag instance) {

        return instance.tagId;

    }

    /** Returns the position of the sectionTag */
    public static Integer getPosition(final SectionTag instance) {

        return instance.position;

    }

    /** Returns whether the sectionTag is hidden on the home screen */
    public static Boolean getHiddenOnHome(final SectionTag instance) {

        return instance.hiddenOnHome;

    }

    /** Returns the proxy of the sectionTag */
    public static EntityProxy getBinding(final SectionTag instance) {
        return instance.binding;
    }

    /** Returns the section id read through the proxy */
    public String getSectionIdValue() {
        return this.binding.get(SECTION_ID);
    }

    @Override
    public boolean equals(final Object value) {

        // Equality depends only on binding. instanceof also accepts subclasses, and null
        // yields false.
        return value instanceof SectionTag && ((SectionTag)value).binding.equals(this.binding);

    }

    @Override
    public int hashCode() {

        // Hashes the same binding that equals compares, keeping the two consistent; change
        // both together.
        return this.binding.hashCode();

    }

    @Override
    public String toString() {

        return this.binding.toString();

    }

    /** Gets the section id of the sectionTag */
    public static String getSectionId(final SectionTag instance) {

        return instance.sectionId;

    }

    /** Gets the tag title of the sectionTag */
    public static String getTagTitle(final SectionTag instance) {

        return instance.tagTitle;

    }


    /**
     * Each setter stores the value and returns it unchanged, so the call can be used as an
     * expression.
     */
    public static PropertyState setIdRef(SectionTag instance, PropertyState value) {
        instance.idRef = value;
        return value;
    }

    public static PropertyState setPositionRef(SectionTag instance, PropertyState value) {
        instance.positionRef = value;
        return value;
    }

    public static PropertyState setHiddenOnHomeRef(SectionTag instance, PropertyState value) {
        instance.hiddenOnHomeRef = value;
        return value;
    }

    public static PropertyState setSectionIdRef(SectionTag instance, PropertyState value) {
        instance.sectionIdRef = value;
        return value;
    }
    public static PropertyState setTagIdRef(SectionTag instance, PropertyState value) {
        instance.tagIdRef = value;
        return value;
    }
    public static PropertyState setSectionTitleRef(SectionTag instance, PropertyState value) {
        instance.sectionTitleRef = value;
        return value;
    }
    public static PropertyState setTagTitleRef(SectionTag instance, PropertyState value) {
        instance.tagTitleRef = value;
        return value;
    }
    /**
     * These are plain field stores and never pass through binding.
     */
    public static String setId(SectionTag instance, String value) {
        instance.id = value;
        return value;
    }
    public static String setSectionId(SectionTag instance, String value) {
        instance.sectionId = value;
        return value;
    }
    public static String setTagId(SectionTag instance, String value) {
        instance.tagId = value;
        return value;
    }
    public static String setSectionTitle(SectionTag instance, String value) {
        instance.sectionTitle = value;
        return value;
    }
    public static String setTagTitle(SectionTag instance, String value) {
        instance.tagTitle = value;
        return value;
    }

    public static Integer setPosition(SectionTag instance, Integer value) {
        instance.position = value;
        return value;
    }

    public static Boolean setHiddenOnHome(SectionTag instance, Boolean value) {
        instance.hiddenOnHome = value;
        return value;
    }

    public static PropertyState getIdRef(SectionTag instance) {
        return instance.idRef;
    }

    public static PropertyState getSectionIdRef(SectionTag instance) {
        return instance.sectionIdRef;
    }

    public static PropertyState getTagIdRef(SectionTag instance) {
        return instance.tagIdRef;
    }

    public static PropertyState getSectionTitleRef(SectionTag instance) {
        return instance.sectionTitleRef;
    }

    public static PropertyState getTagTitleRef(SectionTag instance) {
        return instance.tagTitleRef;
    }

    public static PropertyState getPositionRef(SectionTag instance) {
        return instance.positionRef;
    }
    public static PropertyState getHiddenOnHomeRef(SectionTag instance) {
        return instance.hiddenOnHomeRef;
    }

    static {
        // Every attribute repeats this pattern with its own accessor pair and getter name. A new
        // attribute needs the same settings plus an addAttribute on typeBuilder.
        AttributeBuilder idBuilder = new AttributeBuilder<>("id", String.class);
        idBuilder.setProperty(new IdAccessor());
        idBuilder.setPropertyName("getId");
        idBuilder.setPropertyState(new IdRefAccessor());
        // Only the id builder sets the key; the other attribute builders leave it unset.
        idBuilder.setKey(true);
        idBuilder.setGenerated(false);
        idBuilder.setReadOnly(false);
        idBuilder.setLazy(false);
        idBuilder.setNullable(true);
        idBuilder.setUnique(false);
        StringAttribute idDelegate = idBuilder.buildString();
        ID = new StringAttributeDelegate<>(idDelegate);
        AttributeBuilder sectionIdBuilder = new AttributeBuilder<>("sectionId", String.class);
        sectionIdBuilder.setProperty(new SectionIdAccessor());
        sectionIdBuilder.setPropertyName("getSectionId");
        sectionIdBuilder.setPropertyState(new SectionIdRefAccessor());
        sectionIdBuilder.setGenerated(false);
        sectionIdBuilder.setReadOnly(false);
        sectionIdBuilder.setLazy(false);
        sectionIdBuilder.setNullable(true);
        sectionIdBuilder.setUnique(false);
        StringAttribute sectionIdDelegate = sectionIdBuilder.buildString();
        SECTION_ID = new StringAttributeDelegate<>(sectionIdDelegate);
        AttributeBuilder tagIdBuilder = new AttributeBuilder<>("tagId", String.class);
        tagIdBuilder.setProperty(new TagIdAccessor());
        tagIdBuilder.setPropertyName("getTagId");
        tagIdBuilder.setPropertyState(new TagIdRefAccessor());
        tagIdBuilder.setGenerated(false);
        tagIdBuilder.setReadOnly(false);
        tagIdBuilder.setLazy(false);
        tagIdBuilder.setNullable(true);
        tagIdBuilder.setUnique(false);
        StringAttribute tagIdDelegate = tagIdBuilder.buildString();
        TAG_ID = new StringAttributeDelegate<>(tagIdDelegate);
        AttributeBuilder sectionTitleBuilder = new AttributeBuilder<>("sectionTitle", String.class);
        sectionTitleBuilder.setProperty(new SectionTitleAccessor());
        sectionTitleBuilder.setPropertyName("getSectionTitle");
        sectionTitleBuilder.setPropertyState(new SectionTitleRefAccessor());
        sectionTitleBuilder.setGenerated(false);
        sectionTitleBuilder.setReadOnly(false);
        sectionTitleBuilder.setLazy(false);
        sectionTitleBuilder.setNullable(true);
        sectionTitleBuilder.setUnique(false);
        StringAttribute sectionTitleDelegate = sectionTitleBuilder.buildString();
        SECTION_TITLE = new StringAttributeDelegate<>(sectionTitleDelegate);
        AttributeBuilder tagTitleBuilder = new AttributeBuilder<>("tagTitle", String.class);
        tagTitleBuilder.setProperty(new TagTitleAccessor());
        tagTitleBuilder.setPropertyName("getTagTitle");
        tagTitleBuilder.setPropertyState(new TagTitleRefAccessor());
        tagTitleBuilder.setGenerated(false);
        tagTitleBuilder.setReadOnly(false);
        tagTitleBuilder.setLazy(false);
        tagTitleBuilder.setNullable(true);
        tagTitleBuilder.setUnique(false);
        StringAttribute tagTitleDelegate = tagTitleBuilder.buildString();
        TAG_TITLE = new StringAttributeDelegate<>(tagTitleDelegate);
        // This is an Integer attribute, so it uses buildNumeric() and NumericAttributeDelegate
        // instead of the pair used for Strings, matching POSITION's declared type.
        AttributeBuilder positionBuilder = new AttributeBuilder<>("position", Integer.class);
        positionBuilder.setProperty(new PositionAccessor());
        positionBuilder.setPropertyName("getPosition");
        positionBuilder.setPropertyState(new PositionRefAccessor());
        positionBuilder.setGenerated(false);
        positionBuilder.setReadOnly(false);
        positionBuilder.setLazy(false);
        positionBuilder.setNullable(true);
        positionBuilder.setUnique(false);
        NumericAttribute positionDelegate = positionBuilder.buildNumeric();
        POSITION = new NumericAttributeDelegate<>(positionDelegate);
        // This is a Boolean attribute, so it uses build() and AttributeDelegate, matching
        // HIDDEN_ON_HOME's declared type.
        AttributeBuilder hiddenOnHomeBuilder = new AttributeBuilder<>("hiddenOnHome", Boolean.class);
        hiddenOnHomeBuilder.setProperty(new HiddenOnHomeAccessor());
        hiddenOnHomeBuilder.setPropertyName("getHiddenOnHome");
        hiddenOnHomeBuilder.setPropertyState(new HiddenOnHomeRefAccessor());
        hiddenOnHomeBuilder.setGenerated(false);
        hiddenOnHomeBuilder.setReadOnly(false);
        hiddenOnHomeBuilder.setLazy(false);
        hiddenOnHomeBuilder.setNullable(true);
        hiddenOnHomeBuilder.setUnique(false);
        QueryAttribute hiddenOnHomeDelegate = hiddenOnHomeBuilder.build();
        HIDDEN_ON_HOME = new AttributeDelegate<>(hiddenOnHomeDelegate);
        // The type builder comes last because it needs all seven attribute constants already
        // assigned.
        TypeBuilder typeBuilder = new TypeBuilder<>(SectionTag.class, "ISectionTag");
        typeBuilder.setBaseType(TitreMapper.class);
        typeBuilder.setCacheable(true);
        typeBuilder.setImmutable(false);
        typeBuilder.setReadOnly(false);
        typeBuilder.setStateless(false);
        typeBuilder.setView(false);
        typeBuilder.setFactory(new SectionTagFactory());
        typeBuilder.setProxyProvider(new SectionTagProxyProvider());
        // All seven attributes are added, in an order that differs from their declaration order
        // above.
        typeBuilder.addAttribute(POSITION);
        typeBuilder.addAttribute(TAG_TITLE);
        typeBuilder.addAttribute(ID);
        typeBuilder.addAttribute(SECTION_TITLE);
        typeBuilder.addAttribute(TAG_ID);
        typeBuilder.addAttribute(SECTION_ID);
        typeBuilder.addAttribute(HIDDEN_ON_HOME);
        // Assigning descriptor finishes class initialisation, and each instance's binding is
        // later constructed with it.
        descriptor = typeBuilder.build();
    }

    public static final StringAttributeDelegate<SectionTag, String> idField = ID;
    public static final StringAttributeDelegate<SectionTag, String> sectionIdField = SECTION_ID;
    public static final StringAttributeDelegate<SectionTag, String> TITLE_ID = SECTION_ID;
    public static final StringAttributeDelegate<SectionTag, String> sectionTitleField = SECTION_TITLE;
    public static final StringAttributeDelegate<SectionTag, String> tagIdField = TAG_ID;
    public static final StringAttributeDelegate<SectionTag, String> tagTitleField = TAG_TITLE;
    public static final NumericAttributeDelegate<SectionTag, Integer> positionField = POSITION;
    public static final AttributeDelegate<SectionTag, Boolean> hiddenOnHomeField = HIDDEN_ON_HOME;

    /** Same as TitreMapper.buildId. */
    public static String buildId(String titreId, String tagId) {
        return TitreMapper.Companion.buildId(titreId, tagId);
    }

    public EntityProxy<SectionTag> getProxy() {
        return binding;
    }

}
