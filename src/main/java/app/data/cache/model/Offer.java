/*
 * Describes a persistable offer entity for requery with id as the key. It has four nullable String
 * attributes (id, duration, comment, price) and one nullable Boolean, availableForSale. The static
 * block builds each attribute with a value Property and a PropertyState Property, then assembles
 * TYPE with a factory and a proxy provider. Every instance owns an EntityProxy bound to TYPE, and
 * equality, hashing, text form and the getPrice and getId instance getters go through it. The
 * static get and set helpers give raw access to the public fields, bypassing the proxy.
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

public class Offer implements ProductMapper, Persistable {
    public static final StringAttributeDelegate<Offer, String> ID;
    public static final StringAttributeDelegate<Offer, String> DURATION;
    public static final StringAttributeDelegate<Offer, String> COMMENT;
    public static final StringAttributeDelegate<Offer, String> PRICE;
    public static final AttributeDelegate<Offer, Boolean> AVAILABLE_FOR_SALE;
    public static final Type<Offer> TYPE;
    /**
     * The five link fields are PropertyState slots. The builders for id, duration, comment, price
     * and availableForSale receive the PrimaryLink through QuinaryLink state Property classes, in
     * that order.
     */
    public PropertyState primaryLink;
    public PropertyState secondaryLink;
    public PropertyState tertiaryLink;
    public PropertyState quaternaryLink;
    public PropertyState quinaryLink;
    public String id;
    public String duration;
    public String comment;
    public String price;
    /**
     * This is a boxed Boolean so the nullable attribute can hold null. A primitive boolean would
     * default to false instead.
     */
    public Boolean availableForSale;
    /**
     * The initializer reads TYPE, which is safe because no Offer can be constructed until the
     * static block has assigned it.
     */
    public final transient EntityProxy<Offer> binding = new EntityProxy<>(this, Offer.TYPE);

    // Attribute metadata and the entity type description
    static {
        // Each builder ties the attribute name to a value Property, a getter name and a
        // PropertyState Property. All five attributes are non-generated, writable, eager, nullable
        // and non-unique.
        AttributeBuilder idBuilder = new AttributeBuilder<>("id", String.class);
        idBuilder.setProperty(new OfferIdProperty());
        idBuilder.setPropertyName("getId");
        idBuilder.setPropertyState(new OfferPrimaryLinkProperty());
        // Only the id builder sets the key; the other four builders never set it.
        idBuilder.setKey(true);
        idBuilder.setGenerated(false);
        idBuilder.setReadOnly(false);
        idBuilder.setLazy(false);
        idBuilder.setNullable(true);
        idBuilder.setUnique(false);
        StringAttribute idAttribute = idBuilder.buildString();
        ID = new StringAttributeDelegate<>(idAttribute);
        AttributeBuilder durationBuilder = new AttributeBuilder<>("duration", String.class);
        durationBuilder.setProperty(new OfferDurationProperty());
        durationBuilder.setPropertyName("getDuration");
        durationBuilder.setPropertyState(new OfferSecondaryLinkProperty());
        durationBuilder.setGenerated(false);
        durationBuilder.setReadOnly(false);
        durationBuilder.setLazy(false);
        durationBuilder.setNullable(true);
        durationBuilder.setUnique(false);
        StringAttribute durationAttribute = durationBuilder.buildString();
        DURATION = new StringAttributeDelegate<>(durationAttribute);
        AttributeBuilder commentBuilder = new AttributeBuilder<>("comment", String.class);
        commentBuilder.setProperty(new OfferCommentProperty());
        commentBuilder.setPropertyName("getComment");
        commentBuilder.setPropertyState(new OfferTertiaryLinkProperty());
        commentBuilder.setGenerated(false);
        commentBuilder.setReadOnly(false);
        commentBuilder.setLazy(false);
        commentBuilder.setNullable(true);
        commentBuilder.setUnique(false);
        StringAttribute commentAttribute = commentBuilder.buildString();
        COMMENT = new StringAttributeDelegate<>(commentAttribute);
        AttributeBuilder priceBuilder = new AttributeBuilder<>("price", String.class);
        priceBuilder.setProperty(new OfferPriceProperty());
        priceBuilder.setPropertyName("getPrice");
        priceBuilder.setPropertyState(new OfferQuaternaryLinkProperty());
        priceBuilder.setGenerated(false);
        priceBuilder.setReadOnly(false);
        priceBuilder.setLazy(false);
        priceBuilder.setNullable(true);
        priceBuilder.setUnique(false);
        StringAttribute priceAttribute = priceBuilder.buildString();
        PRICE = new StringAttributeDelegate<>(priceAttribute);
        // The Boolean attribute is built with build() and wrapped in AttributeDelegate, unlike the
        // buildString() and StringAttributeDelegate pair used for the String attributes.
        AttributeBuilder availableForSaleBuilder = new AttributeBuilder<>("availableForSale", Boolean.class);
        availableForSaleBuilder.setProperty(new OfferAvailableForSaleProperty());
        availableForSaleBuilder.setPropertyName("getAvailableForSale");
        availableForSaleBuilder.setPropertyState(new OfferQuinaryLinkProperty());
        availableForSaleBuilder.setGenerated(false);
        availableForSaleBuilder.setReadOnly(false);
        availableForSaleBuilder.setLazy(false);
        availableForSaleBuilder.setNullable(true);
        availableForSaleBuilder.setUnique(false);
        QueryAttribute availableForSaleAttribute = availableForSaleBuilder.build();
        AVAILABLE_FOR_SALE = new AttributeDelegate<>(availableForSaleAttribute);
        // TYPE is built last because every attribute constant must be assigned before it is added
        // to the type. Adding one earlier would register a null.
        TypeBuilder typeBuilder = new TypeBuilder<>(Offer.class, "ISubscription");
        // ISubscription is the registered type name. ProductMapper, the interface this class
        // implements, is the base type.
        typeBuilder.setBaseType(ProductMapper.class);
        // The type is cacheable and is not immutable, read-only, stateless or a view. Instances
        // are therefore ordinary changeable entities that the library may keep in its entity
        // cache.
        typeBuilder.setCacheable(true);
        typeBuilder.setImmutable(false);
        typeBuilder.setReadOnly(false);
        typeBuilder.setStateless(false);
        typeBuilder.setView(false);
        // The factory supplies blank Offer instances, and the proxy provider maps an Offer to its
        // binding. The library uses these to create entities and reach their state.
        typeBuilder.setFactory(new OfferFactory());
        typeBuilder.setProxyProvider(new OfferProxyProvider());
        typeBuilder.addAttribute(AVAILABLE_FOR_SALE);
        typeBuilder.addAttribute(PRICE);
        typeBuilder.addAttribute(ID);
        typeBuilder.addAttribute(DURATION);
        typeBuilder.addAttribute(COMMENT);
        TYPE = typeBuilder.build();
    }

    /**
     * These aliases are initialized in textual order after the static block, so each holds the
     * delegate built there. Declared above the block, they would be null.
     */
    public static final StringAttributeDelegate<Offer, String> idProperty = ID;
    public static final StringAttributeDelegate<Offer, String> durationProperty = DURATION;
    public static final StringAttributeDelegate<Offer, String> commentProperty = COMMENT;
    public static final StringAttributeDelegate<Offer, String> priceProperty = PRICE;
    /**
     * This alias is typed as a plain AttributeDelegate. It offers the general query operations but
     * not the String-specific ones that the four aliases above expose.
     */
    public static final AttributeDelegate<Offer, Boolean> availableForSaleProperty = AVAILABLE_FOR_SALE;

    public EntityProxy<Offer> getProxy() {
        return binding;
    }

    /**
     * The static readers access fields directly, without the proxy. Passing a null offer throws
     * NullPointerException.
     */
    public static PropertyState getPrimaryLink(Offer offer) {
        return offer.primaryLink;
    }

    public static String getId(Offer offer) {
        return offer.id;
    }

    /**
     * The raw EntityProxy return type drops the Offer type parameter, so callers get an untyped
     * proxy.
     */
    public static EntityProxy getBinding(Offer offer) {
        return offer.binding;
    }

    public static PropertyState getSecondaryLink(Offer offer) {
        return offer.secondaryLink;
    }

    public static String getDuration(Offer offer) {
        return offer.duration;
    }

    public static PropertyState getTertiaryLink(Offer offer) {
        return offer.tertiaryLink;
    }

    public static String getComment(Offer offer) {
        return offer.comment;
    }

    public static PropertyState getQuaternaryLink(Offer offer) {
        return offer.quaternaryLink;
    }

    public static String getPrice(Offer offer) {
        return offer.price;
    }

    public static PropertyState getQuinaryLink(Offer offer) {
        return offer.quinaryLink;
    }

    public static Boolean getAvailableForSale(Offer offer) {
        return offer.availableForSale;
    }

    @Override
    public boolean equals(Object other) {
        // Equality is delegated to the proxies, so two offers match only if their EntityProxy
        // objects are equal. Null or any other class gives false.
        return other instanceof Offer && ((Offer) other).binding.equals(binding);
    }

    @Override
    public int hashCode() {
        // The hash is taken from the same proxy that equals compares, which keeps hashing
        // consistent with equality.
        return binding.hashCode();
    }

    @Override
    public String toString() {
        return binding.toString();
    }

    /**
     * Each setter stores the value and returns it, so a call can sit inside an expression. No
     * value is checked, and null is stored as given.
     */
    public static PropertyState setPrimaryLink(Offer offer, PropertyState value) {
        offer.primaryLink = value;
        return value;
    }

    public static PropertyState setSecondaryLink(Offer offer, PropertyState value) {
        offer.secondaryLink = value;
        return value;
    }

    public static PropertyState setTertiaryLink(Offer offer, PropertyState value) {
        offer.tertiaryLink = value;
        return value;
    }

    public static PropertyState setQuaternaryLink(Offer offer, PropertyState value) {
        offer.quaternaryLink = value;
        return value;
    }

    public static PropertyState setQuinaryLink(Offer offer, PropertyState value) {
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
     * Passing null leaves availableForSale unset rather than false, since the field is a boxed
     * Boolean.
     */
    public static Boolean setAvailableForSale(Offer offer, Boolean value) {
        offer.availableForSale = value;
        return value;
    }

    /**
     * The price is read through the proxy using PRICE rather than from the field. The result is
     * what the attribute's registered Property yields.
     */
    public String getPrice() {
        return binding.get(PRICE);
    }

    /**
     * The key is read through the proxy with ID, the only attribute marked as key. It may return
     * null, since the attribute is nullable.
     */
    public String getId() {
        return binding.get(ID);
    }
}
