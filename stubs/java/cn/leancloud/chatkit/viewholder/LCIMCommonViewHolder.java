// Stand-in for the chat UI kit's cn.leancloud.chatkit.viewholder.LCIMCommonViewHolder (not served): a row
// inflated from a layout that binds one item. Holders given to LCIMCommonListAdapter expose a
// public static ViewHolderCreator HOLDER_CREATOR.
package cn.leancloud.chatkit.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LCIMCommonViewHolder<T> extends RecyclerView.ViewHolder {

    public LCIMCommonViewHolder(Context context, ViewGroup root, @LayoutRes int layoutRes) {
        super(LayoutInflater.from(context).inflate(layoutRes, root, false));
    }

    public abstract void bindData(T t);

    public interface ViewHolderCreator<VH extends LCIMCommonViewHolder> {
        VH createByViewGroupAndType(ViewGroup parent, int viewType);
    }
}
