<!-- Stand-in for the game forum's updates page, in the shape NewsFetcher reads: a line with a
     single-quoted href, a line with the headline span, then a line with the headline text. -->
<!DOCTYPE html>
<html>
<head><title>Updates</title></head>
<body>
<ol>
	<li>
		<a href='http://127.0.0.1:18080/forums/index.php?/topic/200/' title='Read this topic'>
			<span itemprop="name headline">
				[Update] New skills
			</span>
		</a>
	</li>
	<li>
		<a href='http://127.0.0.1:18080/forums/index.php?/topic/199/' title='Read this topic'>
			<span itemprop="name headline">
				[Update] Runex: Economy Server opens
			</span>
		</a>
	</li>
	<li>
		<a href='http://127.0.0.1:18080/forums/index.php?/topic/198/' title='Read this topic'>
			<span itemprop="name headline">
				[Patch] Slayer tasks rebalanced
			</span>
		</a>
	</li>
	<li>
		<a href='http://127.0.0.1:18080/forums/index.php?/topic/197/' title='Read this topic'>
			<span itemprop="name headline">
				[Event] Double XP weekend
			</span>
		</a>
	</li>
	<li>
		<a href='http://127.0.0.1:18080/forums/index.php?/topic/196/' title='Read this topic'>
			<span itemprop="name headline">
				[Update] Player&rsquo;s bank tabs
			</span>
		</a>
	</li>
	<li>
		<a href='http://127.0.0.1:18080/forums/index.php?/topic/195/' title='Read this topic'>
			<span itemprop="name headline">
				[Update] Clan wars &amp; free-for-all portal
			</span>
		</a>
	</li>
	<li>
		<a href='http://127.0.0.1:18080/forums/index.php?/topic/194/' title='Read this topic'>
			<span itemprop="name headline">
				[Patch] Client loading fixes
			</span>
		</a>
	</li>
	<li>
		<a href='http://127.0.0.1:18080/forums/index.php?/topic/193/' title='Read this topic'>
			<span itemprop="name headline">
				[Update] Quest: The lost city
			</span>
		</a>
	</li>
	<li>
		<a href='http://127.0.0.1:18080/forums/index.php?/topic/192/' title='Read this topic'>
			<span itemprop="name headline">
				[Event] Holiday drop party
			</span>
		</a>
	</li>
	<li>
		<a href='http://127.0.0.1:18080/forums/index.php?/topic/191/' title='Read this topic'>
			<span itemprop="name headline">
				[Update] Grand exchange limits
			</span>
		</a>
	</li>
	<li>
		<a href='http://127.0.0.1:18080/forums/index.php?/topic/190/' title='Read this topic'>
			<span itemprop="name headline">
				[Patch] Agility shortcuts
			</span>
		</a>
	</li>
	<li>
		<a href='http://127.0.0.1:18080/forums/index.php?/topic/189/' title='Read this topic'>
			<span itemprop="name headline">
				[Update] New boss: Kalphite king
			</span>
		</a>
	</li>
	<li>
		<a href='http://127.0.0.1:18080/forums/index.php?/topic/188/' title='Read this topic'>
			<span itemprop="name headline">
				[Update] Prayer book changes
			</span>
		</a>
	</li>
	<li>
		<a href='http://127.0.0.1:18080/forums/index.php?/topic/187/' title='Read this topic'>
			<span itemprop="name headline">
				[Patch] Combat formula fixes
			</span>
		</a>
	</li>
	<li>
		<a href='http://127.0.0.1:18080/forums/index.php?/topic/186/' title='Read this topic'>
			<span itemprop="name headline">
				[Update] Home teleport animations
			</span>
		</a>
	</li>
	<li>
		<a href='http://127.0.0.1:18080/forums/index.php?/topic/185/' title='Read this topic'>
			<span itemprop="name headline">
				[Update] Achievement diaries
			</span>
		</a>
	</li>
	<li>
		<a href='http://127.0.0.1:18080/forums/index.php?/topic/184/' title='Read this topic'>
			<span itemprop="name headline">
				[Update] Welcome to the new forums
			</span>
		</a>
	</li>
</ol>
</body>
</html>
