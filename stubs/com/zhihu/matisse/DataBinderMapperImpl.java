// Stands in for the data-binding mapper of com.zhihu.matisse, a module that is not part of this build.
package com.zhihu.matisse;

public class DataBinderMapperImpl extends databinding.EmptyDataBinderMapper {
}
