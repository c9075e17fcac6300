package androidx.databinding;

/**
 * The app-level mapper the data-binding compiler generates; DataBindingUtil instantiates it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.calnevio.visionscreening.DataBinderMapperImpl());
    }
}
