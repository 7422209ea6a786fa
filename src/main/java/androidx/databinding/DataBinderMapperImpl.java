package androidx.databinding;

/**
 * The data-binding compiler generates this class for each app (code generation stays off here):
 * DataBindingUtil finds the app's binding classes through it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.altetia.DataBinderMapperImpl());
  }
}
