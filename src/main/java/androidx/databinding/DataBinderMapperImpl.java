package androidx.databinding;

/**
 * The app's data binding mapper, which DataBindingUtil creates by this name (the data binding
 * compiler writes it into an app): the app module's mapper, which lists the other modules' ones.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.velvevex.telvonia.DataBinderMapperImpl());
  }
}
