// Stands in for the data-binding mapper of com.welsalia.statistics, a module that is not part of this build.
package com.welsalia.statistics;

public class DataBinderMapperImpl extends databinding.EmptyDataBinderMapper {
}
