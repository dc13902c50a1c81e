/*
 * A pull-to-refresh container that lets horizontal swipes reach a child ViewPager instead of
 * starting a pull. Once setViewPager has been called, dispatchTouchEvent measures each gesture
 * from its ACTION_DOWN point. It locks the gesture as horizontal or vertical once one axis passes
 * the paging touch slop, and sends horizontal gestures past the refresh handling. Without a
 * ViewPager, every event goes to PtrFrameLayout unchanged. Changes in the header's vertical offset
 * are reported to an optional PositionChangedListener.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.support.v4.view.ViewConfigurationCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class MyHomePtrFrameLayout extends PtrFrameLayout {

    private PtrHeaderView mPtrClassicHeader;
    private ViewPager mViewPager;
    private ViewPager mViewPager2;
    private int mTouchSlop;
    private float startY;
    private float startX;
    // 分析是否是横向移动,如果垂直方向大于水平方向,即认为是纵向移动,即下拉刷新操作
    // 否则即认为是横向滑动ViewPager
    private boolean mIsHorizontalMove;

    /**
     * True once the direction of the current gesture is fixed; it is cleared on down, up and
     * cancel so each gesture is judged afresh.
     */
    private boolean isDeal;
    public interface PositionChangedListener{
        void onPositionChanged(int currentPos);
    }

    private PositionChangedListener positionChangedListener;

    public MyHomePtrFrameLayout(Context context) {
        super(context);
        initViews();
    }

    public MyHomePtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MyHomePtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Refresh fires on release rather than while pulling (setPullToRefresh false), once the pull
     * reaches 1.2 times the header height, with finger movement damped by a resistance of 1.7. The
     * header is added both as the header view and as a UI handler, so it receives the refresh
     * state changes.
     */
    private void initViews() {
        setResistance(1.7f);
        setRatioOfHeaderHeightToRefresh(1.2f);
        setDurationToClose(200);
        setDurationToCloseHeader(1000);
        setPullToRefresh(false);
        setKeepHeaderWhenRefresh(true);
        mPtrClassicHeader = new PtrHeaderView(getContext());
        setHeaderView(mPtrClassicHeader);
        addPtrUIHandler(mPtrClassicHeader);
    }

    public PtrHeaderView getHeader() {
        return mPtrClassicHeader;
    }

    /**
     * The paging touch slop is read only here, so mTouchSlop stays 0 until this is called. A null
     * argument throws after mViewPager has already been cleared, which leaves the layout on the
     * default touch path.
     */
    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        if (mViewPager == null) {
            throw new IllegalArgumentException("viewPager can not be null");
        }
        ViewConfiguration conf = ViewConfiguration.get(getContext());
        mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(conf);
    }

    public void setmViewPager2(ViewPager viewPager) {
        mViewPager2 = viewPager;
        if (mViewPager2 == null) {
            throw new IllegalArgumentException("viewPager can not be null");
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 当未设置viewpager的时候直接调用ptrframelayout默认的方法
        if (mViewPager == null) {
            return super.dispatchTouchEvent(ev);
        } else {

            int action = ev.getAction();
            switch (ev.getAction()) {
                case MotionEvent.ACTION_UP:
                    // On release, clears any earlier request from a child to block interception,
                    // so the next gesture starts with interception allowed.
                    requestDisallowInterceptTouchEvent(false);
                    break;
            }
            switch (action) {
                case MotionEvent.ACTION_DOWN: {
                    startY = ev.getY();
                    startX = ev.getX();
                    mIsHorizontalMove = false;
                    isDeal = false;
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    mIsHorizontalMove = false;
                    isDeal = false;
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    // 只有在方向尚未确定时才判断是垂直方向的移动还是水平方向移动
                    if (!isDeal) {
                        // 默认是水平方向移动
                        mIsHorizontalMove = true;
                        float endY = ev.getY();
                        float endX = ev.getX();
                        // Example with a slop of 16: down at (100, 100) and a move to (130, 110)
                        // give distanceX 30 and distanceY 10, so the gesture locks as horizontal.
                        // A move to (105, 140) gives 5 and 40, so it locks as vertical. Until one
                        // of these happens, moves count as horizontal and go to the children.
                        float distanceX = Math.abs(endX - startX);
                        float distanceY = Math.abs(endY - startY);
                        // 进行确定水平还是垂直方向标志的设置
                        // 只有当垂直位移及水平位移不相同且某一位移超过mTouchSlop的时候,才算确定好了移动方向
                        if (distanceX != distanceY) {
                            // 水平位移超过Touchslop且大于y轴位移
                            if (distanceX > mTouchSlop && distanceX > distanceY) {
                                mIsHorizontalMove = true;
                                isDeal = true;
                            } else if (distanceY > mTouchSlop) {
                                // Reached when distanceY passes the slop and distanceX does not
                                // beat it; if neither axis passes the slop, the direction stays
                                // open for the next move.
                                mIsHorizontalMove = false;
                                isDeal = true;
                            }
                        }
                    }
                    break;
                }
                case MotionEvent.ACTION_CANCEL: {
                    mIsHorizontalMove = false;
                    isDeal = false;
                    break;
                }
                default:
                    break;
            }

            // 横向移动时绕过下拉刷新的处理,直接分发给子View
            return mIsHorizontalMove ? dispatchTouchEventSupper(ev) : super.dispatchTouchEvent(ev);
        }
    }

    public void setPositionChangeListener(PositionChangedListener listener){
        this.positionChangedListener=listener;
    }

    @Override
    protected void onPositionChange(boolean isInTouching, byte status, PtrIndicator mPtrIndicator) {
        super.onPositionChange(isInTouching, status, mPtrIndicator);
        if(positionChangedListener!=null){
            // Called after super, so the listener gets the indicator's vertical offset after the
            // layout has applied this move.
            positionChangedListener.onPositionChanged(mPtrIndicator.getCurrentPosY());
        }

    }
}
