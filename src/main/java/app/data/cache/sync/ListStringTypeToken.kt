package app.data.cache.sync

/**
 * Subclassing with List<String> keeps that type argument readable at runtime despite erasure.
 */
internal class ListStringTypeToken : c.f.b.c.a_2<List<String>>()
