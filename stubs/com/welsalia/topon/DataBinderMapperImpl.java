// Stands in for the data-binding mapper of com.welsalia.topon, a module that is not part of this build.
package com.welsalia.topon;

public class DataBinderMapperImpl extends databinding.EmptyDataBinderMapper {
}
