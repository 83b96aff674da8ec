/*
 * Declares an empty class with no constants or behaviour.
 */
package app.download

class LoaderConstants
