package app.data.cache.model;

/**
 * Cached offer entity. Values live in the public fields, while equality, hashing and text all come
 * from the binding rather than from those fields.
 */
public class Offer implements ProductMapper, d.c.f_2 {
    public static final d.c.e.t<Offer, String> ID;
    public static final d.c.e.t<Offer, String> DURATION;
    public static final d.c.e.t<Offer, String> COMMENT;
    public static final d.c.e.t<Offer, String> PRICE;
    public static final d.c.e.c_2<Offer, Boolean> AVAILABLE_FOR_SALE;
    public static final d.c.e.u<Offer> TYPE;
    public d.c.f.y primaryLink;
    public d.c.f.y secondaryLink;
    public d.c.f.y tertiaryLink;
    public d.c.f.y quaternaryLink;
    public d.c.f.y quinaryLink;
    public String id;
    public String duration;
    public String comment;
    public String price;
    public Boolean availableForSale;
    /**
     * Built per instance with Offer.TYPE. TYPE is already assigned here because the static block
     * finishes before any instance is constructed.
     */
    public final transient d.c.f.g_2<Offer> binding = new d.c.f.g_2<>(this, Offer.TYPE);

    // Attribute metadata and the entity type description
    static {
        // Each value accessor is paired with a link accessor: id with primaryLink, duration with
        // secondaryLink, comment with tertiaryLink, price with quaternaryLink, availableForSale
        // with quinaryLink. Keep these pairs aligned when adding or reordering fields.
        d.c.e.b_2 idBuilder = new d.c.e.b_2<>("id", String.class);
        idBuilder.C = new OfferIdProperty();
        idBuilder.D = "getId";
        idBuilder.E = new OfferPrimaryLinkProperty();
        // Only the id builder assigns n; the other four builders never set it.
        idBuilder.n = true;
        idBuilder.o = false;
        idBuilder.s = false;
        idBuilder.q_2 = false;
        idBuilder.r = true;
        idBuilder.t = false;
        d.c.e.l idAttribute = new d.c.e.l<>(idBuilder);
        ID = new d.c.e.t<>(idAttribute);
        d.c.e.b_2 durationBuilder = new d.c.e.b_2<>("duration", String.class);
        durationBuilder.C = new OfferDurationProperty();
        durationBuilder.D = "getDuration";
        durationBuilder.E = new OfferSecondaryLinkProperty();
        durationBuilder.o = false;
        durationBuilder.s = false;
        durationBuilder.q_2 = false;
        durationBuilder.r = true;
        durationBuilder.t = false;
        d.c.e.l durationAttribute = new d.c.e.l<>(durationBuilder);
        DURATION = new d.c.e.t<>(durationAttribute);
        d.c.e.b_2 commentBuilder = new d.c.e.b_2<>("comment", String.class);
        commentBuilder.C = new OfferCommentProperty();
        commentBuilder.D = "getComment";
        commentBuilder.E = new OfferTertiaryLinkProperty();
        commentBuilder.o = false;
        commentBuilder.s = false;
        commentBuilder.q_2 = false;
        commentBuilder.r = true;
        commentBuilder.t = false;
        d.c.e.l commentAttribute = new d.c.e.l<>(commentBuilder);
        COMMENT = new d.c.e.t<>(commentAttribute);
        d.c.e.b_2 priceBuilder = new d.c.e.b_2<>("price", String.class);
        priceBuilder.C = new OfferPriceProperty();
        priceBuilder.D = "getPrice";
        priceBuilder.E = new OfferQuaternaryLinkProperty();
        priceBuilder.o = false;
        priceBuilder.s = false;
        priceBuilder.q_2 = false;
        priceBuilder.r = true;
        priceBuilder.t = false;
        d.c.e.l priceAttribute = new d.c.e.l<>(priceBuilder);
        PRICE = new d.c.e.t<>(priceAttribute);
        // The Boolean attribute is built with i_2 and wrapped in c_2, unlike the l and t pair used
        // for the String attributes.
        d.c.e.b_2 availableForSaleBuilder = new d.c.e.b_2<>("availableForSale", Boolean.class);
        availableForSaleBuilder.C = new OfferAvailableForSaleProperty();
        availableForSaleBuilder.D = "getAvailableForSale";
        availableForSaleBuilder.E = new OfferQuinaryLinkProperty();
        availableForSaleBuilder.o = false;
        availableForSaleBuilder.s = false;
        availableForSaleBuilder.q_2 = false;
        availableForSaleBuilder.r = true;
        availableForSaleBuilder.t = false;
        d.c.e.i_2 availableForSaleAttribute = new d.c.e.i_2<>(availableForSaleBuilder);
        AVAILABLE_FOR_SALE = new d.c.e.c_2<>(availableForSaleAttribute);
        // TYPE is built last because every attribute constant must be assigned before it is added
        // to i. Adding one earlier would register a null.
        d.c.e.w typeBuilder = new d.c.e.w<>(Offer.class, "ISubscription");
        typeBuilder.b = ProductMapper.class;
        typeBuilder.d_4 = true;
        typeBuilder.g = false;
        typeBuilder.f = false;
        typeBuilder.e = false;
        typeBuilder.h = false;
        typeBuilder.k = new OfferFactory();
        typeBuilder.l = new OfferBindingFunction();
        typeBuilder.i.add(AVAILABLE_FOR_SALE);
        typeBuilder.i.add(PRICE);
        typeBuilder.i.add(ID);
        typeBuilder.i.add(DURATION);
        typeBuilder.i.add(COMMENT);
        TYPE = new d.c.e.n<>(typeBuilder);
    }

    /**
     * The static accessors read and write the raw fields directly and do not go through the
     * binding.
     */
    public static d.c.f.y getPrimaryLink(Offer offer) {
        return offer.primaryLink;
    }

    public static String getId(Offer offer) {
        return offer.id;
    }

    public static d.c.f.g_2 getBinding(Offer offer) {
        return offer.binding;
    }

    public static d.c.f.y getSecondaryLink(Offer offer) {
        return offer.secondaryLink;
    }

    public static String getDuration(Offer offer) {
        return offer.duration;
    }

    public static d.c.f.y getTertiaryLink(Offer offer) {
        return offer.tertiaryLink;
    }

    public static String getComment(Offer offer) {
        return offer.comment;
    }

    public static d.c.f.y getQuaternaryLink(Offer offer) {
        return offer.quaternaryLink;
    }

    public static String getPrice(Offer offer) {
        return offer.price;
    }

    public static d.c.f.y getQuinaryLink(Offer offer) {
        return offer.quinaryLink;
    }

    public static Boolean getAvailableForSale(Offer offer) {
        return offer.availableForSale;
    }

    /**
     * Two offers are equal only when their bindings compare equal. The field values are not
     * compared here.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof Offer && ((Offer) other).binding.equals(binding);
    }

    @Override
    public int hashCode() {
        // Hashes the same binding that equals compares, so the two stay consistent.
        return binding.hashCode();
    }

    @Override
    public String toString() {
        return binding.toString();
    }

    public static d.c.f.y setPrimaryLink(Offer offer, d.c.f.y value) {
        offer.primaryLink = value;
        return value;
    }

    public static d.c.f.y setSecondaryLink(Offer offer, d.c.f.y value) {
        offer.secondaryLink = value;
        return value;
    }

    public static d.c.f.y setTertiaryLink(Offer offer, d.c.f.y value) {
        offer.tertiaryLink = value;
        return value;
    }

    public static d.c.f.y setQuaternaryLink(Offer offer, d.c.f.y value) {
        offer.quaternaryLink = value;
        return value;
    }

    public static d.c.f.y setQuinaryLink(Offer offer, d.c.f.y value) {
        offer.quinaryLink = value;
        return value;
    }

    public static String setId(Offer offer, String value) {
        offer.id = value;
        return value;
    }

    public static String setDuration(Offer offer, String value) {
        offer.duration = value;
        return value;
    }

    public static String setComment(Offer offer, String value) {
        offer.comment = value;
        return value;
    }

    public static String setPrice(Offer offer, String value) {
        offer.price = value;
        return value;
    }

    /**
     * Each setter returns the value it stored, so a call can be used inline.
     */
    public static Boolean setAvailableForSale(Offer offer, Boolean value) {
        offer.availableForSale = value;
        return value;
    }

    /**
     * Reads through the binding, unlike the static getPrice(Offer), which returns the price field
     * directly.
     */
    public String getPrice() {
        return binding.b(PRICE);
    }

    public String getId() {
        return binding.b(ID);
    }
}
