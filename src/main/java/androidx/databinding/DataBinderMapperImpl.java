package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads by name; the data-binding compiler normally
 * generates it. It hands on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.telribex.android.DataBinderMapperImpl());
    }
}
