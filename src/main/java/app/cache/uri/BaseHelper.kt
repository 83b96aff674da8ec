/*
 * Declares an empty abstract base type with no members or behavior.
 */
package app.cache.uri

abstract class BaseHelper
