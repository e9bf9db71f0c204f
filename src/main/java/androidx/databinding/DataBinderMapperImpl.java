/*
 * Routes every layout lookup through the merged mapper to the single module mapper registered in
 * the constructor.
 */
package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil creates by this exact name. It hands every layout to
 * the module mapper in app.databinding.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.databinding.DataBinderMapperImpl());
    }
}
