package app.data.cache.model;

import io.requery.meta.EntityModel;
import io.requery.meta.EntityModelBuilder;

/**
 * The entity model "default" of the four cached entity types.
 */
public class ModelRegistry {
    public static final EntityModel DEFAULT = new EntityModelBuilder("default")
            .addType(Issue.DESCRIPTOR)
            .addType(Offer.TYPE)
            .addType(CarouselItem.TYPE)
            .addType(SectionTag.descriptor)
            .build();

    private ModelRegistry() {
    }
}
