// Stand-in for the chat UI kit's cn.leancloud.chatkit.adapter.LCIMCommonListAdapter (not served): a
// RecyclerView adapter over the caller's list, making rows with the holder class's HOLDER_CREATOR.
package cn.leancloud.chatkit.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cn.leancloud.chatkit.viewholder.LCIMCommonViewHolder;

public class LCIMCommonListAdapter<T> extends RecyclerView.Adapter<LCIMCommonViewHolder> {
    private final LCIMCommonViewHolder.ViewHolderCreator<?> creator;
    private List<T> dataList = new ArrayList<>();

    public LCIMCommonListAdapter(Class<?> holderClass) {
        try {
            creator = (LCIMCommonViewHolder.ViewHolderCreator<?>) holderClass.getField("HOLDER_CREATOR").get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(holderClass.getName() + " has no public static HOLDER_CREATOR", e);
        }
    }

    /** Keeps the caller's list: later changes show after notifyDataSetChanged(). */
    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
    }

    @Override
    public LCIMCommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return creator.createByViewGroupAndType(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(LCIMCommonViewHolder holder, int position) {
        holder.bindData(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
