/*
 * RecyclerView adapter base that binds items of type T through data-binding views, leaving binding
 * creation, item binding and item comparison to subclasses. When either the current or the new
 * list is null, submitList replaces the whole list at once. Otherwise it computes a DiffUtil diff
 * on an AsyncTask and applies it in onPostExecute. A generation counter lets only the latest
 * submission take effect when several diffs overlap.
 */
package kudo.mex.app.widget;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BindingListAdapter<T, V extends ViewDataBinding> extends RecyclerView.Adapter<BindingViewHolder<V>> {

    protected List<T> items;
    /**
     * Incremented by every submitList call. A finished diff is applied only if no newer call has
     * come since.
     */
    private int generation = 0;

    protected abstract void bindItem(V binding, T item);

    protected abstract V createBinding(ViewGroup parent, int viewType);

    protected abstract boolean areItemsTheSame(T oldItem, T newItem);

    protected abstract boolean areContentsTheSame(T oldItem, T newItem);

    @Override
    public final void onBindViewHolder(BindingViewHolder<V> holder, int position) {
        bindItem(holder.binding, items.get(position));
        // Runs the pending bindings now, so the row shows its item in this layout pass.
        holder.binding.executePendingBindings();
    }

    @Override
    public final BindingViewHolder<V> onCreateViewHolder(ViewGroup parent, int viewType) {
        V binding = createBinding(parent, viewType);
        return new BindingViewHolder<>(binding);
    }

    @SuppressLint("StaticFieldLeak")
    public void submitList(final List<T> pagedList) {
        // Numbered before any branch, so even a null or first-time submit makes a diff that is
        // still running be discarded.
        final int runGeneration = ++generation;

        List<T> oldItems = items;

        // With no current list, the new list is applied with notifyDataSetChanged and no diff. A
        // null new list is then a no-op.
        if (oldItems == null) {
            if (pagedList == null) return;
            // Copied, so later changes to the caller's list don't alter the adapter's items.
            items = new ArrayList<>(pagedList);
            notifyDataSetChanged();
        } else if (pagedList == null) {
            // The count is taken before clearing so the removal covers every old row: 5 rows give
            // notifyItemRangeRemoved(0, 5).
            int count = oldItems.size();
            items = null;
            notifyItemRangeRemoved(0, count);
        } else {
            // The callbacks read oldItems and pagedList off the main thread, so the caller must
            // not change pagedList until the diff has been applied.
            new AsyncTask<Void, Void, DiffUtil.DiffResult>() {
                @Override
                protected DiffUtil.DiffResult doInBackground(Void... params) {
                    return DiffUtil.calculateDiff(new DiffUtil.Callback() {
                        @Override
                        public int getOldListSize() {
                            return oldItems.size();
                        }

                        @Override
                        public int getNewListSize() {
                            return pagedList.size();
                        }

                        @Override
                        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                            T oldItem = oldItems.get(oldItemPosition);
                            T newItem = pagedList.get(newItemPosition);
                            return BindingListAdapter.this.areItemsTheSame(oldItem, newItem);
                        }

                        @Override
                        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                            T oldItem = oldItems.get(oldItemPosition);
                            T newItem = pagedList.get(newItemPosition);
                            return BindingListAdapter.this.areContentsTheSame(oldItem, newItem);
                        }
                    });

                }

                @Override
                protected void onPostExecute(DiffUtil.DiffResult diffResult) {

                    // For example, calls 1 and 2 overlap and call 1's diff finishes last with
                    // runGeneration 1 while generation is 2. That result is dropped, and call 2's
                    // result stands.
                    if (runGeneration != generation) {
                        return;
                    }
                    // items changes only here, after the diff, so until then the adapter keeps
                    // showing the old list the diff was computed against.
                    items = new ArrayList<>(pagedList);
                    diffResult.dispatchUpdatesTo(BindingListAdapter.this);
                }
            }.execute();
        }
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }
}
