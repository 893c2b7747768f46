// Stands in for the data-binding mapper of com.welsalia.huifuwepay, a module that is not part of this build.
package com.welsalia.huifuwepay;

public class DataBinderMapperImpl extends databinding.EmptyDataBinderMapper {
}
