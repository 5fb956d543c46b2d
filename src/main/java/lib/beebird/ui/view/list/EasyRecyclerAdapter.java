/*
 * Adapts a list of data items to a RecyclerView, with any number of fixed header views before them
 * and footer views after them. Positions run headers first, then data, then footers.
 * getItemViewType packs the kind into the top two bits of the view type and the header or footer
 * index into the low 30 bits. onCreateViewHolder unpacks it, either wrapping the stored view or
 * deferring to the subclass for data rows. setData, addData and add shift their notifications by
 * the header count, so RecyclerView positions stay aligned with the data list.
 */
package lib.beebird.ui.view.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class EasyRecyclerAdapter<Data> extends RecyclerView.Adapter {

    protected List<Data> mData = new ArrayList<>();
    private Map<Integer, Class<? extends EasyViewHolder>> mHolderCls = new HashMap<>();
    private List<View> mHeaderViews = new ArrayList<>();
    private List<View> mFooterViews = new ArrayList<>();
    protected Context mContext;

    public EasyRecyclerAdapter(Context context) {
        mContext = context;
        // assembleHolders is an overridable hook called from this constructor. In a subclass it
        // therefore runs before that subclass's own field initializers.
        Map<Integer, Class<? extends EasyViewHolder>> holders = assembleHolders();
        if (holders != null) {
            mHolderCls.putAll(holders);
        }
    }

    public void setData(List<Data> data) {
        mData.clear();
        // Items are copied into the adapter's own list, so later changes to the caller's list are
        // not shown. Null or empty input simply clears the list.
        if (data != null && data.size() > 0) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(List<Data> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        int oldCount = mData.size();
        mData.addAll(data);
        // Notifications use adapter positions, so the header count is added. With 2 headers and 10
        // items, adding 3 reports an insertion of 3 starting at position 12.
        notifyItemRangeInserted(oldCount + headerSize(), data.size());
    }

    public void add(Data data) {
        add(data, mData.size());
    }

    public void add(Data data, int index) {
        // Allowed indexes run from 0 to the current size inclusive, where the size means append.
        // Out-of-range indexes and null items are dropped without any notification.
        if (index < 0 || index > mData.size()) {
            return;
        }
        if (data == null) {
            return;
        }
        mData.add(index, data);
        notifyItemInserted(index + headerSize());
    }

    /**
     * index start from zero
     */
    protected abstract RecyclerView.ViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int type = ViewTypeSpec.getType(viewType);
        int value = ViewTypeSpec.getValue(viewType);

        if (type == ViewTypeSpec.HEADER) {
            return new AttachViewHolder(mHeaderViews.get(value));
        } else if (type == ViewTypeSpec.FOOTER) {
            return new AttachViewHolder(mFooterViews.get(value));
        } else {
            // Data rows receive the spec returned by getDefItemViewType. The subclass must return
            // an EasyViewHolder here, because onBindViewHolder casts data-row holders to it.
            return onCreateDefViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int ordinal) {
        if (holder instanceof AttachViewHolder) {
            ((AttachViewHolder) holder).update(ordinal);
        }
        // Header and footer positions fall outside this range and return here, so only data rows
        // reach the cast below. The holder gets the adapter position including headers, plus the
        // item at that position minus the header count.
        int offset = headerSize();
        if (ordinal < offset || ordinal >= (offset + mData.size())) {
            return;
        }
        ((EasyViewHolder) holder).update(ordinal, mData.get(ordinal - offset));
    }

    /**
     * positions below the size of header are header views, positions at or after size of header plus size of data
     * are footer views, the rest take the type from {@link #getDefItemViewType(int)}
     */
    @ViewTypeSpec.ViewTypeSpecMode
    @Override
    public final int getItemViewType(int position) {
        if (position < headerSize()) {
            return ViewTypeSpec.makeItemViewTypeSpec(position, ViewTypeSpec.HEADER);
        } else if (position >= (headerSize() + mData.size())) {
            // Footer indexes count from the first footer. With 1 header and 5 items, position 7
            // gives footer index 1.
            return ViewTypeSpec.makeItemViewTypeSpec(position - headerSize() - mData.size(), ViewTypeSpec.FOOTER);
        } else {
            return getDefItemViewType(position);
        }
    }

    /**
     * Returned values must keep the top two bits clear; otherwise onCreateViewHolder reads them as
     * a header or footer type.
     */
    protected int getDefItemViewType(int position) {
        return ViewTypeSpec.UNSPECIFIED;
    }

    @Override
    public int getItemCount() {
        return mData.size() + mHeaderViews.size() + mFooterViews.size();
    }

    public void addHolder(int itemViewType, Class<? extends EasyViewHolder> cls) {
        mHolderCls.put(itemViewType, cls);
    }

    public Map<Integer, Class<? extends EasyViewHolder>> assembleHolders() {
        return null;
    }

    /**
     * Returns the live internal list; changes made through it do not notify RecyclerView.
     */
    public List<Data> getData() {
        return mData;
    }

    void addHeaderView(View view) {
        // add on an ArrayList always succeeds, so the same view added twice takes two header
        // slots, while remove drops only its first occurrence. Any change redraws the whole list.
        if (mHeaderViews.add(view)) {
            notifyDataSetChanged();
        }
    }

    void removeHeaderView(View view) {
        if (mHeaderViews.remove(view)) {
            notifyDataSetChanged();
        }
    }

    /**
     * number of headers
     */
    public int headerSize() {
        return mHeaderViews.size();
    }

    void addFooterView(View view) {
        if (mFooterViews.add(view)) {
            notifyDataSetChanged();
        }
    }

    void removeFooterView(View view) {
        if (mFooterViews.remove(view)) {
            notifyDataSetChanged();
        }
    }

    public static abstract class EasyViewHolder<Data> extends RecyclerView.ViewHolder {

        public EasyViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public EasyViewHolder(@NonNull Context context, int layout) {
            // Inflating with a null parent means the layout root's layout_* attributes are not
            // applied.
            super(LayoutInflater.from(context).inflate(layout, null));
        }

        public abstract void init();

        public abstract void update(int ordinal, Data data);
    }

    public static class AttachViewHolder extends RecyclerView.ViewHolder {

        public AttachViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each header or footer index has its own view type and this holder is never recycled,
            // so an attached view is not bound into another position.
            setIsRecyclable(false);
        }

        public void update(int ordinal) {

        }
    }

    /**
     * 得出view type的表达式，其中高 2 位为位掩码，存储 view type
     * 低 30 位，用于辅助 view type 存储额外的信息
     */
    static class ViewTypeSpec {

        public static final int UNSPECIFIED = 0;
        public static final int HEADER = 0x01 << 30;
        /**
         * 1 << 31 sets the sign bit, so footer specs are negative ints. HEADER is 0x40000000 and
         * TYPE_MASK covers both top bits, 0xC0000000.
         */
        public static final int FOOTER = 1 << 31;

        /**
         * 高 2 位的bit值
         */
        static final int TYPE_MASK = 0x3 << 30;
        static final int TYPE_SHIFT = 30;

        @IntDef({UNSPECIFIED, HEADER, FOOTER})
        @Retention(RetentionPolicy.SOURCE)
        public @interface ViewTypeSpecMode {
        }

        /**
         * 获取view type
         *
         * @param spec view type 的表达式
         * @return ViewTypeSpecMode 的某个选项值
         */
        @ViewTypeSpecMode
        public static int getType(int spec) {
            return spec & TYPE_MASK;
        }

        /**
         * 获取 额外辅助 信息，在这里是在 header或者footer 中的 index
         *
         * @param spec view type 的表达式
         * @return 所在位置index
         */
        public static int getValue(int spec) {
            return (spec & ~TYPE_MASK);
        }

        /**
         * 组装掩码表达式
         *
         * @param size 低 30 位
         * @param mode 高 02 位
         * @return 组装后的 int 值
         */
        @ViewTypeSpec.ViewTypeSpecMode
        public static int makeItemViewTypeSpec(int size, @ViewTypeSpecMode int mode) {
            // Combines the low 30 bits of size with the top two bits of mode.
            // makeItemViewTypeSpec(2, HEADER) gives 0x40000002, from which getType returns HEADER
            // and getValue returns 2. Indexes at or above 2^30 would lose their top bits.
            return size & ~TYPE_MASK | mode & TYPE_MASK;
        }
    }
}
