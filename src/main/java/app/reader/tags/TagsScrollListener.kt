/*
 * Declares an EndlessScrollListener that keeps its TagsFragment and passes the visible threshold
 * on.
 */
package app.reader.tags

import ui.recycler.EndlessScrollListener

class TagsScrollListener(val fragment: TagsFragment, visibleThreshold: Int)
    : EndlessScrollListener(visibleThreshold)
