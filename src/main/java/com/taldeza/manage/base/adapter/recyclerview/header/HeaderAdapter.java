/*
 * Inserts a section header row before the first item of each section key, so adapter positions
 * differ from data indices. updateHeaderPositions maps each key to its header's adapter position.
 * toDataPosition turns an adapter position back into a data index by subtracting the headers that
 * come before it. View types come from an internal support that returns 0 at header positions and
 * a data type elsewhere. Binding puts the key into a header's title view, or binds the data row at
 * its data index.
 */
package com.taldeza.manage.base.adapter.recyclerview.header;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.taldeza.manage.base.adapter.ViewHolder;
import com.taldeza.manage.base.adapter.recyclerview.MultiItemTypeAdapter;
import com.taldeza.manage.base.adapter.recyclerview.MultiItemTypeSupport;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class HeaderAdapter<T> extends MultiItemTypeAdapter<T> {

    /**
     * View type 0 is reserved for headers. A wrapped support's data types must avoid 0, since
     * binding and isViewTypeEnabled treat 0 as a header.
     */
    private static final int HEADER_VIEW_TYPE = 0;
    // Only satisfies the superclass's non-null check; replaced by layoutSupport below.
    private static final MultiItemTypeSupport PLACEHOLDER_SUPPORT = new MultiItemTypeSupport() {
        public int getLayoutId(int itemType) { return -1; }
        public int getItemViewType(int position, Object o) { return 0; }
    };
    private MultiItemTypeSupport<T> layoutSupport;

    /**
     * Maps section key to the header's adapter position in insertion order, so the values ascend.
     */
    LinkedHashMap<String, Integer> headerPositions;
    final RecyclerView.AdapterDataObserver dataObserver = new HeaderDataObserver(this);
    HeaderProvider headerProvider;
    private boolean observerRegistered;

    public HeaderAdapter(Context context,
                         int layoutId, List<T> data, HeaderProvider headerProvider){
        this(context, layoutId, null, data, headerProvider);
    }

    public HeaderAdapter(Context context,
                         MultiItemTypeSupport multiItemSupport,List<T> data, HeaderProvider headerProvider){
        this(context, -1, multiItemSupport, data, headerProvider);
    }
    public HeaderAdapter(Context context, int layoutId,
                         MultiItemTypeSupport multiItemSupport,
                         List<T> data, HeaderProvider headerProvider) {
        // The placeholder only gets past the superclass null check; layoutId and typeSupport are
        // replaced right after. The header map is filled before the observer is registered, so
        // getItemCount counts headers from the start.
        super(context, data,PLACEHOLDER_SUPPORT);
        this.layoutId = layoutId;
        setupLayoutSupport(layoutId, multiItemSupport);
        this.typeSupport = layoutSupport;
        this.headerProvider = headerProvider;
        headerPositions = new LinkedHashMap<>();
        updateHeaderPositions();
        registerAdapterDataObserver(dataObserver);
        observerRegistered = true;
    }
    private void setupLayoutSupport(int layoutId,MultiItemTypeSupport multiItemSupport) {
        // A layout id wins when both are given; -1 means no single layout.
        if (layoutId != - 1){
            layoutSupport = new SingleLayoutTypeSupport(this);
        }else if(multiItemSupport != null){
            layoutSupport = new MultiTypeSupportDelegate(this,multiItemSupport);
        }else {
            throw new RuntimeException("layoutId or MultiItemTypeSupport must set one.");
        }
    }

    @Override
    protected boolean isViewTypeEnabled(int viewType) {
        return viewType != HEADER_VIEW_TYPE && super.isViewTypeEnabled(viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // Passes null as the item, so a wrapped support must choose a type from the position
        // alone.
        return typeSupport.getItemViewType(position,null);
    }
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (!observerRegistered) {
            updateHeaderPositions();
            registerAdapterDataObserver(dataObserver);
            observerRegistered = true;
        }
    }
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Unregistered on detach, so the map stops following data changes;
        // onAttachedToRecyclerView rebuilds it and registers again.
        unregisterAdapterDataObserver(dataObserver);
        observerRegistered = false;
    }

    public void updateHeaderPositions(){
        int size = datas.size();
        headerPositions.clear();
        // Example: keys A, A, B put A at 0 and B at 3 (index 2 plus one earlier header), giving 5
        // rows. A key already seen gets no new header, so items should be grouped by key.
        for (int i = 0,offset = 0; i < size; i++) {
            Object data = datas.get(i);
            String key = headerProvider.getSectionKey(data);
            if(!headerPositions.containsKey(key)) {
                headerPositions.put(key,i + offset);
                offset++;
            }

        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + headerPositions.size();
    }

    public int toDataPosition(int position){
        Set<Map.Entry<String, Integer>> entries = headerPositions.entrySet();
        int offset = 0;
        for (Map.Entry<String, Integer> entry : entries) {
            // Counts headers strictly before the position. With headers at 0 and 3, position 4
            // maps to 4-2=2, and header position 3 maps to 2, the first item of its section.
            if(entry.getValue() < position){
                offset++;
            }

        }

        return position - offset;
    }




    @Override
    protected int getHolderPosition(RecyclerView.ViewHolder holder) {
        return toDataPosition(holder.getLayoutPosition());
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position) {
        int dataPosition = toDataPosition(position);
        int viewType = holder.getItemViewType();
        if (viewType == HEADER_VIEW_TYPE){
            // A header shows the key of the first item of its section, which is the index
            // toDataPosition returns for a header position.
            holder.setText(headerProvider.getHeaderTitleId(),
                    headerProvider.getSectionKey(datas.get(dataPosition)));
        }else {
            super.bindViewHolder(holder, dataPosition);
        }
    }

}
