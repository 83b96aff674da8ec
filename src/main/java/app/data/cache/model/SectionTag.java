package app.data.cache.model;

/** Entity describing a section tag; attribute access goes through its proxy */

public class SectionTag implements ISectionTag, d.c.f_2 {

    /** The string id of the section tag */
    public String id;

    /**
     * These hold the raw values. The static getters read them directly, while the *Value methods
     * read through extensionSet.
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

    public static final d.c.e.c_2<SectionTag, Boolean> HIDDEN_ON_HOME;
    public static final d.c.e.p<SectionTag, Integer> POSITION;
    public static final d.c.e.t<SectionTag, String> ID;
    public static final d.c.e.t<SectionTag, String> SECTION_ID;
    public static final d.c.e.t<SectionTag, String> TAG_ID;
    public static final d.c.e.t<SectionTag, String> SECTION_TITLE;
    public static final d.c.e.t<SectionTag, String> TAG_TITLE;
    public static final d.c.e.u<SectionTag> descriptor;

    /**
     * Built from descriptor, which the static block assigns during class initialisation, so
     * descriptor is set before any instance exists.
     */
    public final transient d.c.f.g_2<SectionTag> extensionSet = new d.c.f.g_2<>(this, SectionTag.descriptor);

    /** Property state of each attribute */
    public d.c.f.y hiddenOnHomeRef;
    public d.c.f.y positionRef;
    public d.c.f.y idRef;
    public d.c.f.y sectionIdRef;
    public d.c.f.y tagIdRef;
    public d.c.f.y sectionTitleRef;
    public d.c.f.y tagTitleRef;

    /** Returns the id read through the proxy */
    public String getIdValue() {
        // Reads through extensionSet, unlike getId, which returns the id field directly.
        return this.extensionSet.b(ID);
    }

    /** Returns the section title read through the proxy */
    public String getSectionTitleValue() {
        return this.extensionSet.b(SECTION_TITLE);
    }

    /** Returns the tag id read through the proxy */
    public String getTagIdValue() {
        return this.extensionSet.b(TAG_ID);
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
    public static d.c.f.g_2 getExtensionSet(final SectionTag instance) {
        return instance.extensionSet;
    }

    /** Returns the section id read through the proxy */
    public String getSectionIdValue() {
        return this.extensionSet.b(SECTION_ID);
    }

    @Override
    public boolean equals(final Object value) {

        // Equality depends only on extensionSet. instanceof also accepts subclasses, and null
        // yields false.
        return value instanceof SectionTag && ((SectionTag)value).extensionSet.equals(this.extensionSet);

    }

    @Override
    public int hashCode() {

        // Hashes the same extensionSet that equals compares, keeping the two consistent; change
        // both together.
        return this.extensionSet.hashCode();

    }

    @Override
    public String toString() {

        return this.extensionSet.toString();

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
    public static d.c.f.y setIdRef(SectionTag instance, d.c.f.y value) {
        instance.idRef = value;
        return value;
    }

    public static d.c.f.y setPositionRef(SectionTag instance, d.c.f.y value) {
        instance.positionRef = value;
        return value;
    }

    public static d.c.f.y setHiddenOnHomeRef(SectionTag instance, d.c.f.y value) {
        instance.hiddenOnHomeRef = value;
        return value;
    }

    public static d.c.f.y setSectionIdRef(SectionTag instance, d.c.f.y value) {
        instance.sectionIdRef = value;
        return value;
    }
    public static d.c.f.y setTagIdRef(SectionTag instance, d.c.f.y value) {
        instance.tagIdRef = value;
        return value;
    }
    public static d.c.f.y setSectionTitleRef(SectionTag instance, d.c.f.y value) {
        instance.sectionTitleRef = value;
        return value;
    }
    public static d.c.f.y setTagTitleRef(SectionTag instance, d.c.f.y value) {
        instance.tagTitleRef = value;
        return value;
    }
    /**
     * These are plain field stores and never pass through extensionSet.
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

    public static d.c.f.y getIdRef(SectionTag instance) {
        return instance.idRef;
    }

    public static d.c.f.y getSectionIdRef(SectionTag instance) {
        return instance.sectionIdRef;
    }

    public static d.c.f.y getTagIdRef(SectionTag instance) {
        return instance.tagIdRef;
    }

    public static d.c.f.y getSectionTitleRef(SectionTag instance) {
        return instance.sectionTitleRef;
    }

    public static d.c.f.y getTagTitleRef(SectionTag instance) {
        return instance.tagTitleRef;
    }

    public static d.c.f.y getPositionRef(SectionTag instance) {
        return instance.positionRef;
    }
    public static d.c.f.y getHiddenOnHomeRef(SectionTag instance) {
        return instance.hiddenOnHomeRef;
    }

    static {
        // Every attribute repeats this pattern with its own accessor pair and getter name. A new
        // attribute needs the same settings plus an entry in typeBuilder.i.
        d.c.e.b_2 idBuilder = new d.c.e.b_2<>("id", String.class);
        idBuilder.C = new IdAccessor();
        idBuilder.D = "getId";
        idBuilder.E = new IdRefAccessor();
        // Only the id builder assigns n; the other attribute builders leave it unset.
        idBuilder.n = true;
        idBuilder.o = false;
        idBuilder.s = false;
        idBuilder.q_2 = false;
        idBuilder.r = true;
        idBuilder.t = false;
        d.c.e.l idDelegate = new d.c.e.l<>(idBuilder);
        ID = new d.c.e.t<>(idDelegate);
        d.c.e.b_2 sectionIdBuilder = new d.c.e.b_2<>("sectionId", String.class);
        sectionIdBuilder.C = new SectionIdAccessor();
        sectionIdBuilder.D = "getSectionId";
        sectionIdBuilder.E = new SectionIdRefAccessor();
        sectionIdBuilder.o = false;
        sectionIdBuilder.s = false;
        sectionIdBuilder.q_2 = false;
        sectionIdBuilder.r = true;
        sectionIdBuilder.t = false;
        d.c.e.l sectionIdDelegate = new d.c.e.l<>(sectionIdBuilder);
        SECTION_ID = new d.c.e.t<>(sectionIdDelegate);
        d.c.e.b_2 tagIdBuilder = new d.c.e.b_2<>("tagId", String.class);
        tagIdBuilder.C = new TagIdAccessor();
        tagIdBuilder.D = "getTagId";
        tagIdBuilder.E = new TagIdRefAccessor();
        tagIdBuilder.o = false;
        tagIdBuilder.s = false;
        tagIdBuilder.q_2 = false;
        tagIdBuilder.r = true;
        tagIdBuilder.t = false;
        d.c.e.l tagIdDelegate = new d.c.e.l<>(tagIdBuilder);
        TAG_ID = new d.c.e.t<>(tagIdDelegate);
        d.c.e.b_2 sectionTitleBuilder = new d.c.e.b_2<>("sectionTitle", String.class);
        sectionTitleBuilder.C = new SectionTitleAccessor();
        sectionTitleBuilder.D = "getSectionTitle";
        sectionTitleBuilder.E = new SectionTitleRefAccessor();
        sectionTitleBuilder.o = false;
        sectionTitleBuilder.s = false;
        sectionTitleBuilder.q_2 = false;
        sectionTitleBuilder.r = true;
        sectionTitleBuilder.t = false;
        d.c.e.l sectionTitleDelegate = new d.c.e.l<>(sectionTitleBuilder);
        SECTION_TITLE = new d.c.e.t<>(sectionTitleDelegate);
        d.c.e.b_2 tagTitleBuilder = new d.c.e.b_2<>("tagTitle", String.class);
        tagTitleBuilder.C = new TagTitleAccessor();
        tagTitleBuilder.D = "getTagTitle";
        tagTitleBuilder.E = new TagTitleRefAccessor();
        tagTitleBuilder.o = false;
        tagTitleBuilder.s = false;
        tagTitleBuilder.q_2 = false;
        tagTitleBuilder.r = true;
        tagTitleBuilder.t = false;
        d.c.e.l tagTitleDelegate = new d.c.e.l<>(tagTitleBuilder);
        TAG_TITLE = new d.c.e.t<>(tagTitleDelegate);
        // This is an Integer attribute, so it uses k_2 and p instead of the l and t pair used for
        // Strings, matching POSITION's declared type.
        d.c.e.b_2 positionBuilder = new d.c.e.b_2<>("position", Integer.class);
        positionBuilder.C = new PositionAccessor();
        positionBuilder.D = "getPosition";
        positionBuilder.E = new PositionRefAccessor();
        positionBuilder.o = false;
        positionBuilder.s = false;
        positionBuilder.q_2 = false;
        positionBuilder.r = true;
        positionBuilder.t = false;
        d.c.e.k_2 positionDelegate = new d.c.e.k_2<>(positionBuilder);
        POSITION = new d.c.e.p<>(positionDelegate);
        // This is a Boolean attribute, so it uses i_2 and c_2, matching HIDDEN_ON_HOME's declared
        // type.
        d.c.e.b_2 hiddenOnHomeBuilder = new d.c.e.b_2<>("hiddenOnHome", Boolean.class);
        hiddenOnHomeBuilder.C = new HiddenOnHomeAccessor();
        hiddenOnHomeBuilder.D = "getHiddenOnHome";
        hiddenOnHomeBuilder.E = new HiddenOnHomeRefAccessor();
        hiddenOnHomeBuilder.o = false;
        hiddenOnHomeBuilder.s = false;
        hiddenOnHomeBuilder.q_2 = false;
        hiddenOnHomeBuilder.r = true;
        hiddenOnHomeBuilder.t = false;
        d.c.e.i_2 hiddenOnHomeDelegate = new d.c.e.i_2<>(hiddenOnHomeBuilder);
        HIDDEN_ON_HOME = new d.c.e.c_2<>(hiddenOnHomeDelegate);
        // The type builder comes last because it needs all seven attribute constants already
        // assigned.
        d.c.e.w typeBuilder = new d.c.e.w<>(SectionTag.class, "ISectionTag");
        typeBuilder.b = ISectionTag.class;
        typeBuilder.d_4 = true;
        typeBuilder.g = false;
        typeBuilder.f = false;
        typeBuilder.e = false;
        typeBuilder.h = false;
        typeBuilder.k = new SectionTagFactory();
        typeBuilder.l = new SectionTagInitializer();
        // All seven attributes are added, in an order that differs from their declaration order
        // above.
        typeBuilder.i.add(POSITION);
        typeBuilder.i.add(TAG_TITLE);
        typeBuilder.i.add(ID);
        typeBuilder.i.add(SECTION_TITLE);
        typeBuilder.i.add(TAG_ID);
        typeBuilder.i.add(SECTION_ID);
        typeBuilder.i.add(HIDDEN_ON_HOME);
        // Assigning descriptor finishes class initialisation, and each instance's extensionSet is
        // later constructed with it.
        descriptor = new d.c.e.n<>(typeBuilder);
    }

}
