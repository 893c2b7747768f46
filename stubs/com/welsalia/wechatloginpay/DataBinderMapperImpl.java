// Stands in for the data-binding mapper of com.welsalia.wechatloginpay, a module that is not part of this build.
package com.welsalia.wechatloginpay;

public class DataBinderMapperImpl extends databinding.EmptyDataBinderMapper {
}
