package androidx.databinding;

/**
 * Generated data-binding glue: the mapper DataBindingUtil loads by name. It merges the app's own
 * mapper (and, through its dependencies, the base adapters' mapper).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.seltatix.apps.stock.DataBinderMapperImpl());
  }
}
