package kudo.mobile.app.ui.widget

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener protected constructor(
    linearLayoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {

  private var layoutManager: LinearLayoutManager? = linearLayoutManager

  // The minimum amount of items to have below your current scroll position before
  // loading more.
  private val visibleThreshold = 1

  // The current offset index of data you have loaded
  private var currentPage = 1

  // The total number of items in the dataset after the last load
  private var previousTotal = 0

  // True if we are still waiting for the last set of data to load.
  private var loading = true

  private var scrollCallback: ScrollCallback? = null

  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    super.onScrolled(recyclerView, dx, dy)

    val visibleItemCount = recyclerView.childCount
    val totalItemCount = layoutManager?.itemCount ?: 0
    val firstVisibleItem = layoutManager?.findFirstVisibleItemPosition() ?: 0

    // While loading, waits until the total grows past the last recorded size; an unchanged total
    // keeps the flag set.
    if (loading) {
      if (totalItemCount > previousTotal) {
        loading = false
        previousTotal = totalItemCount
      }
    }
    // Loads the next page once at most visibleThreshold items remain past the first visible one,
    // e.g. total 20, 5 visible, first 14: 15 <= 15.
    if (!loading && totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
      currentPage++

      loadMore(currentPage)

      // Blocks further loadMore calls until the total grows.
      loading = true
    }
    scrollCallback?.onScrolled(dx, dy)
  }

  /**
   * Zeroing previousTotal lets any later non-zero total clear loading; resetPage(p) makes the next
   * load request p + 1.
   */
  fun resetPage(page: Int) {
    this.currentPage = page
    this.loading = true
    this.previousTotal = 0
  }

  /**
   * resetPage(page), and listens to recyclerView again if a short last page had removed this
   * listener; removing first keeps it from being added twice.
   */
  fun resetPage(page: Int, recyclerView: RecyclerView) {
    resetPage(page)
    recyclerView.removeOnScrollListener(this)
    recyclerView.addOnScrollListener(this)
  }

  abstract fun loadMore(page: Int)

  interface ScrollCallback {

    fun onScrolled(deltaX: Int, deltaY: Int)
  }

}
