package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates (generated in a normal build): merges the mappers of the
 * app's packages. Those named by package (the runtime appends ".DataBinderMapperImpl") are loaded on the first layout no other mapper knows.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new dorberel.common.DataBinderMapperImpl());
    addMapper(new dorberel.base.DataBinderMapperImpl());
    addMapper("kudo.mex.app");
    addMapper("dorberel.login");
    addMapper("dorberel.insight");
  }
}
