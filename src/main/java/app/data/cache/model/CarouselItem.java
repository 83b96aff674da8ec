/*
 * Describes a persistable carousel entity for the requery library with three nullable String
 * attributes: backgroundImage, foregroundImage and action. The static block builds each attribute
 * from two Property objects. One reads and writes the public value field, and the other holds that
 * field's PropertyState. The block then assembles TYPE from the three attributes with a factory
 * and a proxy provider. Each instance owns an EntityProxy bound to TYPE, and identity, hashing,
 * text form and the instance getter all go through it. The static get and set helpers are the raw
 * field access that the Property classes call.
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

public class CarouselItem implements SlideImageMapper, Persistable {
    public static final StringAttributeDelegate<CarouselItem, String> BACKGROUND_IMAGE;
    public static final StringAttributeDelegate<CarouselItem, String> FOREGROUND_IMAGE;
    public static final StringAttributeDelegate<CarouselItem, String> ACTION;
    public static final Type<CarouselItem> TYPE;
    /**
     * Each Ref field holds the PropertyState for the String field of the same stem. The library
     * reaches it only through the RefProperty object set as property state on that attribute's
     * builder.
     */
    public PropertyState backgroundImageRef;
    public PropertyState foregroundImageRef;
    public PropertyState actionRef;
    public String backgroundImage;
    public String foregroundImage;
    public String action;
    /**
     * The initializer reads TYPE. Instances can only be made after the static block has finished,
     * so TYPE is already assigned when this runs.
     */
    public final transient EntityProxy<CarouselItem> binding = new EntityProxy<>(this, CarouselItem.TYPE);

    // Attribute metadata and the entity type description
    static {
        // Each builder ties the attribute name to a value Property, a getter name and a
        // PropertyState Property. No builder here calls setKey, so this type declares no key
        // attribute.
        AttributeBuilder backgroundImageBuilder = new AttributeBuilder<>("backgroundImage", String.class);
        backgroundImageBuilder.setProperty(new CarouselItemBackgroundImageProperty());
        backgroundImageBuilder.setPropertyName("getBackgroundImage");
        backgroundImageBuilder.setPropertyState(new CarouselItemBackgroundRefProperty());
        backgroundImageBuilder.setGenerated(false);
        backgroundImageBuilder.setReadOnly(false);
        backgroundImageBuilder.setLazy(false);
        // All three attributes are nullable and non-unique, so any of them may be left unset and
        // the same image or action may appear on many items.
        backgroundImageBuilder.setNullable(true);
        backgroundImageBuilder.setUnique(false);
        StringAttribute backgroundImageAttribute = backgroundImageBuilder.buildString();
        BACKGROUND_IMAGE = new StringAttributeDelegate<>(backgroundImageAttribute);
        AttributeBuilder foregroundImageBuilder = new AttributeBuilder<>("foregroundImage", String.class);
        foregroundImageBuilder.setProperty(new CarouselItemForegroundImageProperty());
        foregroundImageBuilder.setPropertyName("getForegroundImage");
        foregroundImageBuilder.setPropertyState(new CarouselItemForegroundRefProperty());
        foregroundImageBuilder.setGenerated(false);
        foregroundImageBuilder.setReadOnly(false);
        foregroundImageBuilder.setLazy(false);
        foregroundImageBuilder.setNullable(true);
        foregroundImageBuilder.setUnique(false);
        StringAttribute foregroundImageAttribute = foregroundImageBuilder.buildString();
        FOREGROUND_IMAGE = new StringAttributeDelegate<>(foregroundImageAttribute);
        AttributeBuilder actionBuilder = new AttributeBuilder<>("action", String.class);
        actionBuilder.setProperty(new CarouselItemActionProperty());
        actionBuilder.setPropertyName("getAction");
        actionBuilder.setPropertyState(new CarouselItemActionRefProperty());
        actionBuilder.setGenerated(false);
        actionBuilder.setReadOnly(false);
        actionBuilder.setLazy(false);
        actionBuilder.setNullable(true);
        actionBuilder.setUnique(false);
        StringAttribute actionAttribute = actionBuilder.buildString();
        ACTION = new StringAttributeDelegate<>(actionAttribute);
        // TYPE is built after all three attribute constants are assigned, because they are added
        // to the type below and must not be null.
        TypeBuilder typeBuilder = new TypeBuilder<>(CarouselItem.class, "ICarouselItem");
        // ICarouselItem is the name the type is registered under. The base type is
        // SlideImageMapper, the interface this class implements.
        typeBuilder.setBaseType(SlideImageMapper.class);
        typeBuilder.setCacheable(true);
        typeBuilder.setImmutable(false);
        typeBuilder.setReadOnly(false);
        typeBuilder.setStateless(false);
        typeBuilder.setView(false);
        // The factory returns a new blank CarouselItem, and the proxy provider returns an item's
        // binding. Together they let the library create items and reach their proxy starting from
        // a plain Object.
        typeBuilder.setFactory(new CarouselItemFactory());
        typeBuilder.setProxyProvider(new CarouselItemProxyProvider());
        typeBuilder.addAttribute(ACTION);
        typeBuilder.addAttribute(FOREGROUND_IMAGE);
        typeBuilder.addAttribute(BACKGROUND_IMAGE);
        TYPE = typeBuilder.build();
    }

    /**
     * These aliases are assigned in textual order after the static block, so they hold the same
     * delegates. Moved above the block, they would be initialized to null.
     */
    public static final StringAttributeDelegate<CarouselItem, String> backgroundImageProperty = BACKGROUND_IMAGE;
    public static final StringAttributeDelegate<CarouselItem, String> foregroundImageProperty = FOREGROUND_IMAGE;
    public static final StringAttributeDelegate<CarouselItem, String> actionProperty = ACTION;

    public EntityProxy<CarouselItem> getProxy() {
        return binding;
    }

    /**
     * The static helpers read or write the fields directly, bypassing the proxy. A null item
     * throws NullPointerException.
     */
    public static PropertyState getBackgroundImageRef(CarouselItem item) {
        return item.backgroundImageRef;
    }

    public static String getBackgroundImage(CarouselItem item) {
        return item.backgroundImage;
    }

    public static PropertyState getForegroundImageRef(CarouselItem item) {
        return item.foregroundImageRef;
    }

    public static String getForegroundImage(CarouselItem item) {
        return item.foregroundImage;
    }

    public static PropertyState getActionRef(CarouselItem item) {
        return item.actionRef;
    }

    public static String getAction(CarouselItem item) {
        return item.action;
    }

    public static EntityProxy getBinding(CarouselItem item) {
        return item.binding;
    }

    @Override
    public boolean equals(Object other) {
        // Two items are equal exactly when their proxies are equal, so comparison follows
        // EntityProxy rather than reading fields here. A null or a non-CarouselItem argument gives
        // false.
        return other instanceof CarouselItem && ((CarouselItem) other).binding.equals(binding);
    }

    @Override
    public int hashCode() {
        // Hashing uses the same proxy as equals, so equal items always have equal hash codes.
        return binding.hashCode();
    }

    @Override
    public String toString() {
        return binding.toString();
    }

    /**
     * Each setter stores the value and returns it unchanged, so a call can be used inside an
     * expression.
     */
    public static PropertyState setBackgroundImageRef(CarouselItem item, PropertyState value) {
        item.backgroundImageRef = value;
        return value;
    }

    public static PropertyState setForegroundImageRef(CarouselItem item, PropertyState value) {
        item.foregroundImageRef = value;
        return value;
    }

    public static PropertyState setActionRef(CarouselItem item, PropertyState value) {
        item.actionRef = value;
        return value;
    }

    public static String setBackgroundImage(CarouselItem item, String value) {
        item.backgroundImage = value;
        return value;
    }

    public static String setForegroundImage(CarouselItem item, String value) {
        item.foregroundImage = value;
        return value;
    }

    public static String setAction(CarouselItem item, String value) {
        item.action = value;
        return value;
    }

    /**
     * This goes through the proxy rather than the field, so the value comes via the Property
     * registered for FOREGROUND_IMAGE. It is the only instance getter this class declares.
     */
    public String getForegroundImage() {
        return binding.get(FOREGROUND_IMAGE);
    }
}
