package com.renroria.classring.domain.repository;

import com.renroria.classring.domain.beans.Video;

import java.util.List;

import rx.Observable;

/**
 * 节目的接口定义接口, 定义获取订阅
 * 满足 clean architecture和SOLID原则.
 */
public interface ProgramRepository {
    /**
     * 获取可用的节目列表
     */
    Observable<List<Video>> getProgramVideos(int page);
}
