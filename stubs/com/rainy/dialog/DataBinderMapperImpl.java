// Stands in for the data-binding mapper of com.rainy.dialog, a module that is not part of this build.
package com.rainy.dialog;

public class DataBinderMapperImpl extends databinding.EmptyDataBinderMapper {
}
