package mo.gov.ssm.ssmic;

class BannerSlideTask implements Runnable {
    final MainActivity activity;

    BannerSlideTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Moves to the next page and wraps to 0 once target reaches the adapter's getCount().
        int target = activity.pager.getCurrentItem() + 1;
        if(target >= activity.pager.getAdapter().getCount()) {
            target = 0;
        }
        activity.pager.setCurrentItem(target,true);
    }
}
