package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil loads by name; the data-binding runtime does not ship it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Merges in the app module's mapper, which knows its layouts.
   */
  DataBinderMapperImpl() {
    addMapper(new com.torreza.DataBinderMapperImpl());
  }
}
