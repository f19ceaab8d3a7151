/*
 * Computes the two matrices used to show a video texture in a viewport with a different aspect
 * ratio: a scale matrix and an MVP matrix. The branch is chosen by comparing the viewport and
 * video width-to-height ratios. KEEP_ASPECT shrinks one axis of the scale matrix, and CENTER_CROP
 * changes the orthographic projection. Any other ScaleType leaves both matrices at identity, apart
 * from the fixed camera. The result is the pair {scaleMatrix, mvpMatrix}.
 */
package app.gl.core;

import android.opengl.Matrix;

import app.media.Marker;
import app.state.ScaleType;

/**
 * 计算视频纹理适配视口所需的缩放矩阵和MVP矩阵
 */

public final class ViewFitter implements Marker
{
    public static float[][] computeFitMatrices(ScaleType scaleType, int viewportWidth, int viewportHeight, int videoTextureWidth, int videoTextureHeight)
    {
        float[] scaleMatrix = new float[16]; // 执行scale变换时使用的矩阵
        float[] projectionMatrix = new float[16]; // projection transform是从视图空间到标准化裁剪空间或齐次裁剪空间的转换
        float[] viewMatrix = new float[16]; // camera/view transform，一个坐标系转换到视点坐标所在坐标系就是视空间变换
        float[] mvpMatrix = new float[16]; // Model View Projection矩阵，世界坐标转换到viewport坐标
        Matrix.setIdentityM(mvpMatrix, 0);
        Matrix.setIdentityM(projectionMatrix, 0);
        Matrix.setIdentityM(viewMatrix, 0);
        Matrix.setIdentityM(scaleMatrix, 0);

        float xOffset = 0.0f;
        // Ratios are width over height. For example, 1920x1080 video gives 1.78, and a 1080x1920
        // viewport gives 0.5625.
        float videoTextureRatio = (float) videoTextureWidth / videoTextureHeight;
        float outputRatio = (float) viewportWidth / viewportHeight;
        if (outputRatio >= videoTextureRatio)
        {
            // 视口的纵横比不小于视频纹理
            switch (scaleType)
            {
                case KEEP_ASPECT:
                    // 保持纵横比，缩放Y轴
                    Matrix.scaleM(scaleMatrix, 0, 1.0f, videoTextureRatio / outputRatio, 1.0f);
                    break;
                case CENTER_CROP:
                    // 居中裁剪，调整水平投影范围
                    float zoomFactor = outputRatio / videoTextureRatio;
                    Matrix.orthoM(projectionMatrix, 0, -outputRatio / videoTextureRatio, zoomFactor, -1.0f, 1.0f, 1.0f, 3.0f);
                    xOffset = (zoomFactor - 1) / 2.0f;
                    break;
                default:
                    break;
            }
        }
        else
        {
            // 视口的纵横比小于视频纹理
            switch (scaleType)
            {
                case KEEP_ASPECT:
                    // 保持纵横比，缩放X轴
                    Matrix.scaleM(scaleMatrix, 0, outputRatio / videoTextureRatio, 1.0f, 1.0f);
                    break;
                case CENTER_CROP:
                    // 居中裁剪，调整垂直投影范围
                    Matrix.orthoM(projectionMatrix, 0, -1.0f, 1.0f, -videoTextureRatio / outputRatio, videoTextureRatio / outputRatio, 1.0f, 3.0f);
                    break;
                default:
                    break;
            }
        }

        // 在右手坐标系内，z轴指向屏幕外，且观察点相对于模型的位置不确定时，就必须有up来确定摄像机的方向
        // 一般会将up向量设置为(0, 1, 0)，但是如果Camera的方向本身与(0, 1, 0)平行，那么如上的LookAt矩阵就会失去效果
        Matrix.setLookAtM(viewMatrix, 0, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewMatrix, 0);
        Matrix.translateM(mvpMatrix, 0, xOffset, 0.0f, 0.0f);

        return new float[][]{scaleMatrix, mvpMatrix};
    }
}
