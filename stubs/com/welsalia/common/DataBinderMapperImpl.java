// Stands in for the data-binding mapper of com.welsalia.common, a module that is not part of this build.
package com.welsalia.common;

public class DataBinderMapperImpl extends databinding.EmptyDataBinderMapper {
}
