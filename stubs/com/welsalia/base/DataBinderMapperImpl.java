// Stands in for the data-binding mapper of com.welsalia.base, a module that is not part of this build.
package com.welsalia.base;

public class DataBinderMapperImpl extends databinding.EmptyDataBinderMapper {
}
