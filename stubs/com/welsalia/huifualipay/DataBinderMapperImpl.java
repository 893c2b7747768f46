// Stands in for the data-binding mapper of com.welsalia.huifualipay, a module that is not part of this build.
package com.welsalia.huifualipay;

public class DataBinderMapperImpl extends databinding.EmptyDataBinderMapper {
}
