package androidx.databinding;

/**
 * The data-binding mapper DataBindingUtil loads (the build tool's generated entry point): the
 * app's own mapper, com.fenvarex.appdetox.qualitytime.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.fenvarex.appdetox.qualitytime.DataBinderMapperImpl());
    }
}
