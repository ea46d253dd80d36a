/*
 * Fetches one page of program videos from the test API and turns the response into domain Video
 * objects through the injected mapper. getProgramVideos builds the remote call through
 * AdverFactory and maps each emitted response with toVideos. The mapper is the only field and is
 * set once in the constructor.
 */
package com.renroria.classring.data.repository;

import com.renroria.classring.data.entity.TestResponse;
import com.renroria.classring.data.entity.mapper.ProgramEntityDataMapper;
import com.renroria.classring.data.net.AdverFactory;
import com.renroria.classring.domain.beans.Video;
import com.renroria.classring.domain.repository.ProgramRepository;

import java.util.List;

import rx.Observable;

/**
 * 节目数据仓库实现类
 */
public class ProgramDataRepository implements ProgramRepository {

    private ProgramEntityDataMapper programEntityMapper;

    /**
     * 构造函数
     *
     * @param programEntityMapper      节目数据mapper
     */
    public ProgramDataRepository( ProgramEntityDataMapper programEntityMapper) {
        this.programEntityMapper = programEntityMapper;
    }

    /**
     * 转换为内部数据结构
     */
    private List<Video> toVideos(TestResponse testResponse) {
        // The second argument is always 1, passed to the mapper whatever page was requested.
        List<Video> videos = programEntityMapper.toVideoList(testResponse, 1);
        return videos;
    }

    /**
     * 获得节目视频数据
     */
    @Override
    public Observable<List<Video>> getProgramVideos(int page) {

        // Only emitted responses pass through map; an error from the API call reaches the
        // subscriber without being mapped.
        return AdverFactory.getTestApi().fetchTestPage(page).map(testResponse -> toVideos(testResponse));
    }

}
