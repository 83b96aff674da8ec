package app.data.cache.model;

/**
 * Cached carousel entry. Values sit in the public fields, while equality, hashing and text
 * delegate to the binding.
 */
public class CarouselItem implements SlideImageMapper, d.c.f_2 {
    public static final d.c.e.t<CarouselItem, String> BACKGROUND_IMAGE;
    public static final d.c.e.t<CarouselItem, String> FOREGROUND_IMAGE;
    public static final d.c.e.t<CarouselItem, String> ACTION;
    public static final d.c.e.u<CarouselItem> TYPE;
    public d.c.f.y backgroundImageRef;
    public d.c.f.y foregroundImageRef;
    public d.c.f.y actionRef;
    public String backgroundImage;
    public String foregroundImage;
    public String action;
    /**
     * Uses CarouselItem.TYPE, which the static block has already assigned before any instance
     * exists.
     */
    public final transient d.c.f.g_2<CarouselItem> binding = new d.c.f.g_2<>(this, CarouselItem.TYPE);

    // Attribute metadata and the entity type description
    static {
        // Each string attribute is paired with a ref accessor: backgroundImage with
        // backgroundImageRef, foregroundImage with foregroundImageRef, action with actionRef. Keep
        // these pairs aligned.
        d.c.e.b_2 backgroundImageBuilder = new d.c.e.b_2<>("backgroundImage", String.class);
        backgroundImageBuilder.C = new CarouselItemBackgroundImageProperty();
        backgroundImageBuilder.D = "getBackgroundImage";
        backgroundImageBuilder.E = new CarouselItemBackgroundRefProperty();
        backgroundImageBuilder.o = false;
        backgroundImageBuilder.s = false;
        backgroundImageBuilder.q_2 = false;
        backgroundImageBuilder.r = true;
        backgroundImageBuilder.t = false;
        d.c.e.l backgroundImageAttribute = new d.c.e.l<>(backgroundImageBuilder);
        BACKGROUND_IMAGE = new d.c.e.t<>(backgroundImageAttribute);
        d.c.e.b_2 foregroundImageBuilder = new d.c.e.b_2<>("foregroundImage", String.class);
        foregroundImageBuilder.C = new CarouselItemForegroundImageProperty();
        foregroundImageBuilder.D = "getForegroundImage";
        foregroundImageBuilder.E = new CarouselItemForegroundRefProperty();
        foregroundImageBuilder.o = false;
        foregroundImageBuilder.s = false;
        foregroundImageBuilder.q_2 = false;
        foregroundImageBuilder.r = true;
        foregroundImageBuilder.t = false;
        d.c.e.l foregroundImageAttribute = new d.c.e.l<>(foregroundImageBuilder);
        FOREGROUND_IMAGE = new d.c.e.t<>(foregroundImageAttribute);
        d.c.e.b_2 actionBuilder = new d.c.e.b_2<>("action", String.class);
        actionBuilder.C = new CarouselItemActionProperty();
        actionBuilder.D = "getAction";
        actionBuilder.E = new CarouselItemActionRefProperty();
        actionBuilder.o = false;
        actionBuilder.s = false;
        actionBuilder.q_2 = false;
        actionBuilder.r = true;
        actionBuilder.t = false;
        d.c.e.l actionAttribute = new d.c.e.l<>(actionBuilder);
        ACTION = new d.c.e.t<>(actionAttribute);
        // TYPE is built after all three attribute constants are assigned, because they are added
        // to i below and must not be null.
        d.c.e.w typeBuilder = new d.c.e.w<>(CarouselItem.class, "ICarouselItem");
        typeBuilder.b = SlideImageMapper.class;
        typeBuilder.d_4 = true;
        typeBuilder.g = false;
        typeBuilder.f = false;
        typeBuilder.e = false;
        typeBuilder.h = false;
        typeBuilder.k = new CarouselItemFactory();
        typeBuilder.l = new CarouselItemBindingFunction();
        typeBuilder.i.add(ACTION);
        typeBuilder.i.add(FOREGROUND_IMAGE);
        typeBuilder.i.add(BACKGROUND_IMAGE);
        TYPE = new d.c.e.n<>(typeBuilder);
    }

    /**
     * The static accessors work on the raw fields and bypass the binding.
     */
    public static d.c.f.y getBackgroundImageRef(CarouselItem item) {
        return item.backgroundImageRef;
    }

    public static String getBackgroundImage(CarouselItem item) {
        return item.backgroundImage;
    }

    public static d.c.f.y getForegroundImageRef(CarouselItem item) {
        return item.foregroundImageRef;
    }

    public static String getForegroundImage(CarouselItem item) {
        return item.foregroundImage;
    }

    public static d.c.f.y getActionRef(CarouselItem item) {
        return item.actionRef;
    }

    public static String getAction(CarouselItem item) {
        return item.action;
    }

    public static d.c.f.g_2 getBinding(CarouselItem item) {
        return item.binding;
    }

    /**
     * Equal only to another CarouselItem whose binding compares equal. The field values are not
     * compared directly.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof CarouselItem && ((CarouselItem) other).binding.equals(binding);
    }

    @Override
    public int hashCode() {
        // Hashes the same binding that equals compares, keeping the two consistent.
        return binding.hashCode();
    }

    @Override
    public String toString() {
        // The text form comes entirely from the binding.
        return binding.toString();
    }

    public static d.c.f.y setBackgroundImageRef(CarouselItem item, d.c.f.y value) {
        item.backgroundImageRef = value;
        return value;
    }

    public static d.c.f.y setForegroundImageRef(CarouselItem item, d.c.f.y value) {
        item.foregroundImageRef = value;
        return value;
    }

    public static d.c.f.y setActionRef(CarouselItem item, d.c.f.y value) {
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

    /**
     * Each setter returns the value it stored, so a call can be used inline.
     */
    public static String setAction(CarouselItem item, String value) {
        item.action = value;
        return value;
    }

    /**
     * Reads through the binding, not the foregroundImage field that the static getter returns.
     */
    public String getForegroundImage() {
        return binding.b(FOREGROUND_IMAGE);
    }
}
